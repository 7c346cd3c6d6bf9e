/*
 * Shared base activity for the game's screens: it supplies the app name from the string resource,
 * returns null for the app ID, store URL and share URL, and does nothing when the navigation
 * destination changes.
 */
package com.dravavia.memorychamp;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quanotra.basemodule.activities.AdMobAdsActivity;

public class AppMainActivity extends AdMobAdsActivity {
    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public String getStoreUrl() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {

    }
}
