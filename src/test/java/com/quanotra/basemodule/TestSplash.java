/*
 * A concrete SplashScreenActivity for tests that returns fixed strings for its id, name and URLs,
 * ignores navigation changes and places its banner at the top.
 */
package com.quanotra.basemodule;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quanotra.basemodule.activities.AdPosition;

/** An app's splash that sets its ad ids; its banner goes to the top. */
public class TestSplash extends SplashScreenActivity {
    {
        // An instance initializer runs in every constructor right after the superclass
        // constructor, so the position is already set when onCreate runs.
        adPosition = AdPosition.ON_TOP;
    }

    @Override
    public String getAppId() {
        return "app-id";
    }

    @Override
    public String getAppName() {
        return "Test";
    }

    @Override
    public String getStoreUrl() {
        return "interstitial-id";
    }

    @Override
    public String getShareUrl() {
        return "banner-id";
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {
    }
}
