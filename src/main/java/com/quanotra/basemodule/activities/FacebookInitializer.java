package com.quanotra.basemodule.activities;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import app.util.AppUtils;

public class FacebookInitializer implements AudienceNetworkAds.InitListener {

    /**
     * Static so the listener can log. It holds the application context of whichever context last
     * started initialisation, so no activity is kept.
     */
    private static Context appContext;

    /**
     * Called on every FacebookAdsActivity creation. Each call overwrites appContext and starts
     * initialisation with a new listener.
     */
    static void initialize(Context context) {

        appContext = context.getApplicationContext();
        AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(new FacebookInitializer())
                .initialize();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        AppUtils.log(appContext, false, "FBAudienceNetwork", initResult.getMessage());
    }


}
