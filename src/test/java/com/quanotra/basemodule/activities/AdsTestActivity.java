package com.quanotra.basemodule.activities;

import com.dravavia.memorychamp.AppMainActivity;

/** A screen of an app that sets its ad ids; its banner goes to the bottom. */
public class AdsTestActivity extends AppMainActivity {
    {
        adPosition = AdPosition.ON_BOTTOM;
    }

    @Override
    public String getAppId() {
        return "app-id";
    }

    @Override
    public String getStoreUrl() {
        return "fullscreen-id";
    }

    @Override
    public String getShareUrl() {
        return "banner-id";
    }
}
