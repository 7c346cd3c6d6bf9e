/*
 * Adds AdMob banner and full-screen ads on top of MainActivity, and shows an app-open ad from the
 * application object when the app returns from the background. onCreate starts Mobile Ads, records
 * the class's simple name, runs configureAds and creates the full-screen ad. The banner is created
 * in showBannerAd and is paused, resumed and destroyed with the activity. releaseAds resets the
 * AdMob-side static ad states to -1, but only for the activity that was resumed last.
 */
package com.quanotra.basemodule.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import ads.AdmobBannerAd;
import ads.AdmobFullScreenAd;

import app.util.AppUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.quanotra.basemodule.MyApplication;
import com.quanotra.basemodule.admobads.AdmobAppOpenMgr;

import java.util.ArrayList;
import java.util.List;

import com.quanotra.basemodule.R;

public abstract class AdMobAdsActivity extends MainActivity {

    protected AdmobBannerAd bannerAd;
    protected AdmobFullScreenAd fullScreenAd;

    private boolean restarted;

    /**
     * Shows the container chosen by adPosition and logs the app's signing hash. It picks an
     * expected key by package prefix and debug flag, then sets a request configuration with a
     * fixed test device id.
     */
    private void configureAds() {
        if (adPosition == AdPosition.ON_BOTTOM) {
            bottomContainer.setVisibility(View.VISIBLE);
        } else if (adPosition == AdPosition.ON_TOP) {
            topContainer.setVisibility(View.VISIBLE);
        }
        MobileAds.initialize(this, AdMobAdsActivity::onMobileAdsInitialized);
        String testKey = "z7jLFCmhsXQb9e05yfd1tBQ/Kso=";
        String mustKey = "z7jLFCmhsXQb9e05yfd1tBQ/Kso=";
        String releaseKey = "kMSRmABrC7Zl/SerPYuIzSHLU1Q=";

        // Package names starting with "com.quanotra" pick mustKey, others pick releaseKey. The
        // is_debug resource overrides either choice with testKey.
        boolean useTest = this.getPackageName().startsWith("com.quanotra");

        String keyToUse = useTest ? mustKey : releaseKey;

        String hash = AppUtils.getSignatureHash(this);

        // The signing hash is logged under the HashKey tag, so the value to expect can be read
        // from the log.
        AppUtils.logWithLevel(this, false, "HashKey", hash, false);
        if (getResources().getBoolean(R.bool.is_debug)) {
            keyToUse = testKey;
        }
        if (hash != null) {
            boolean isValid = keyToUse.trim().equalsIgnoreCase(hash.trim());
        }
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();

        // The configuration is global to Mobile Ads, so ad requests from every screen use this
        // test device list afterwards.
        MobileAds.setRequestConfiguration(configuration);
    }

    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
    }

    private void logMobileAdsStatus(InitializationStatus status) {
        AppUtils.logEvent(this, "MobileAdsInit", "Mobile initialized: " + status, false);
    }

    /**
     * Sets the five AdMob-side static states together. FacebookAdsActivity.resetAdStates handles a
     * different set.
     */
    private void setAdStates(int newState) {
        adStateMain = newState;
        adStateInterstitial = newState;
        adStateBanner = newState;
        adStateReward = newState;
        adStateAux = newState;
    }

    public void showBannerAd() {
        if (bannerAd == null) {
            bannerAd = new AdmobBannerAd(this);
        }
        bannerAd.loadBanner();
        bannerAd.showBanner();
    }

    public void releaseAds() {
        super.releaseAds();
        // activeActivityName holds the activityName of the screen resumed last. The suffix match
        // means that finishing any other screen leaves the shared states alone.
        if (StartAppAdsActivity.activeActivityName != null && StartAppAdsActivity.activeActivityName.endsWith(activityName)) {
            setAdStates(-1);
        }
    }

    public void showFullScreenAd(int interval) {
        // Does nothing until initFullScreenAd has created the ad; the interval is passed to
        // maybeShowAd.
        if (fullScreenAd != null) {
            fullScreenAd.maybeShowAd(interval);
        }
    }

    public void showFullScreenAdOnBack() {
        // Unlike showFullScreenAd, this also needs adsLoaded to be true.
        if (fullScreenAd != null && adsLoaded) {
            fullScreenAd.maybeShowAd(backAdInterval);
        }
    }

    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, this::logMobileAdsStatus);
        // Set before onResume, which copies it into activeActivityName for the match in
        // releaseAds.
        activityName = this.getClass().getSimpleName();

        configureAds();
        initFullScreenAd();
    }

    public void onDestroy() {
        super.onDestroy();
        // If destroy throws, the exception is dropped and the field is not nulled.
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerAd = null;
        } catch (Exception ignored) {
        }
    }

    public void onPause() {
        super.onPause();
        try {
            if (bannerAd != null) {
                bannerAd.pauseBanner();
            }
        } catch (Exception ignored) {
        }
    }

    protected void onRestart() {
        super.onRestart();
        restarted = true;
    }

    public void onResume() {
        super.onResume();
        try {
            if (bannerAd != null) {
                bannerAd.resumeBanner();
            }
        } catch (Exception ignored) {
        }
    }

    protected void onStart() {
        super.onStart();
        // With an empty app id, no app-open ad is attempted.
        if (AppUtils.isEmpty(getAppId())) {
            return;
        }
        // The cast needs the manifest's application class to be MyApplication, otherwise it throws
        // ClassCastException.
        AdmobAppOpenMgr myApplication = (MyApplication) getApplication();

        // Show the ad (if available) when the app moves to foreground.
        if (checkBackgroundFlag()) {
            // The first checkBackgroundFlag call has already cleared the flag, so this second call
            // returns false and the tag reads AppGoesBackfalse.
            Log.d("AppGoesBack" + checkBackgroundFlag(), "Application goes into background and show AppOpen Ads");
            myApplication.showAdIfAvailable();
        }
    }

    @SuppressLint("MissingPermission")
    public void initFullScreenAd() {
        // Created once and reused across calls.
        if (fullScreenAd == null) {
            fullScreenAd = new AdmobFullScreenAd(this);
        }
    }
}
