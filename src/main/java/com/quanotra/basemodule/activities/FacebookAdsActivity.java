/*
 * Facebook Audience Network ad layer over MainActivity. onCreate starts Audience Network and
 * Mobile Ads and sets activityName, all before the parent onCreate. Subclasses call setupBannerAds
 * and initFbInterstitial to create and load the banner and the interstitial. Full-screen ad
 * requests go to the interstitial, and onResume may show it before the parent onResume runs.
 * releaseAds resets a set of the shared static ad states to -1 and destroys both ad objects, but
 * only for the activity resumed last.
 */
package com.quanotra.basemodule.activities;

import android.os.Bundle;

import app.ads.FacebookBannerAd;
import app.ads.FacebookInterstitialAd;

import app.util.AppUtils;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public abstract class FacebookAdsActivity extends MainActivity {

    public boolean fbAdsEnabled;
    protected FacebookBannerAd fbBannerAd;
    protected FacebookInterstitialAd fbInterstitialAd;

    private void logFbInitStatus(InitializationStatus initializationStatus) {
        AppUtils.logEvent(this, "MobileAdsInit", "Fb initialized: " + initializationStatus, false);
    }

    private void resetAdStates(int state) {
        adStateSplash = state;
        adStateFbInterstitial = state;
        adStateFifth = state;
        adStateSeventh = state;
        adStateFourth = state;
    }

    public void releaseAds() {
        AppUtils.logEvent(this, "Destroy", "Destroyed: " + activeActivityName + ":" + activityName, false);
        String lastActivityName = activeActivityName;
        // Only the activity named in activeActivityName, matched by suffix, tears down. The ad
        // objects are nulled so that setupBannerAds and initFbInterstitial create new ones.
        if (lastActivityName != null && lastActivityName.endsWith(this.activityName)) {
            resetAdStates(-1);

            if (fbBannerAd != null) {
                fbBannerAd.destroyBanner();
                fbBannerAd = null;
            }

            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroyAd();
                fbInterstitialAd = null;
            }
        }
    }

    public void setupBannerAds() {
        if (fbBannerAd == null) {
            fbBannerAd = new FacebookBannerAd(this);
        }
        // The parent setupBannerAds, reached through MainActivity, is the empty one in
        // StartAppAdsActivity.
        if (adStateSplash == 3 || adStateSplash == 2) {
            super.setupBannerAds();
        }
        // Loads on every call, even when the existing banner object is reused.
        fbBannerAd.loadBanner();
    }

    public void showFullScreenAd(int interval) {
        if (fbInterstitialAd != null) {
            fbInterstitialAd.showAd(interval);
        }
    }

    public void showFullScreenAdOnBack() {
        if (fbInterstitialAd != null) {
            fbInterstitialAd.showOnBack();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        AudienceNetworkAds.initialize(FacebookAdsActivity.this);
        MobileAds.initialize(this, this::logFbInitStatus);
        FacebookInitializer.initialize(this);
        // Set before super.onCreate, so activityName is in place before any parent setup runs.
        activityName = this.getClass().getSimpleName();
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        AppUtils.addTestDevices();
        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
        // finish in StartAppAdsActivity also calls releaseAds, so a finished activity releases
        // twice. On the second pass the states are reset again and the ad objects are already
        // null.
        releaseAds();
    }

    public void onResume() {
        // resumedOnce is still false on the first resume, because the parent onResume that sets it
        // runs afterwards. MainActivity.onResume also calls showFullScreenAd with the same
        // interval on that first resume.
        if (adsAllowed && !resumedOnce && fbInterstitialAd != null) {
            fbInterstitialAd.showAd(resumeAdInterval);
        }

        super.onResume();
    }

    public void initFbInterstitial() {
        if (fbInterstitialAd == null) {
            fbInterstitialAd = new FacebookInterstitialAd(this);
        }
        // Loads on every call, even when the existing interstitial object is reused.
        fbInterstitialAd.loadAd();
    }
}
