/*
 * Loads and shows a Facebook interstitial ad held in a static field shared by all instances. Its
 * state is tracked in StartAppAdsActivity.adStateFbInterstitial. loadAd creates the ad once and
 * requests a new one only when the current ad is invalidated, and the inner InterstitialListener
 * then records success or the kind of error in that field. showAd can show only every limit-th
 * call, counted in the "FbAdFullScr" preference, and can first show a progress dialog whose
 * cancel, two seconds later, shows the ad. showOnBack shows at once, and a dismissal reloads
 * unless the activity shown is the active one.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quanotra.basemodule.activities.FacebookAdsActivity;
import com.quanotra.basemodule.activities.StartAppAdsActivity;

import app.prefs.PreferenceHelper;

import java.lang.ref.WeakReference;

import app.util.AppUtils;

public class FacebookInterstitialAd {

    /**
     * Static, so every instance shares one ad; destroyAd nulls it and createInterstitial rebuilds
     * it.
     */
    private static InterstitialAd interstitialAd;

    private final FacebookAdsActivity activity;
    /**
     * Used only to check that the activity still exists and is not finishing before the progress
     * dialog is shown.
     */
    private final WeakReference<FacebookAdsActivity> activityRef;
    private ProgressDialog loadingDialog = null;
    /**
     * Run whenever no ad will be shown: when there is no ad, on a blocked or errored state, on an
     * invalidated ad, on a load error and after dismissal. Each use checks it for null first.
     */
    private Runnable closeCallback;

    public FacebookInterstitialAd(FacebookAdsActivity activity) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Posted to run 2000 ms after the dialog appears. Cancelling fires the cancel listener, which
     * shows the ad. A RuntimeException from cancel is ignored so that the delayed task cannot
     * crash.
     */
    private void cancelLoading() {
        try {
            loadingDialog.cancel();
        } catch (RuntimeException e) {
        }
    }

    /**
     * The dialog argument is unused; the limit is the one captured when the dialog was shown.
     */
    private void onLoadingCancelled(int limit, DialogInterface dialog) {
        showWithFrequency(limit);
    }

    /**
     * With a limit of 1 or less the ad is shown every time and the counter is left alone.
     * Otherwise it reads the stored count (default 1), stores count + 1 and shows only when the
     * count read is a multiple of limit. For example, with limit 3 the counts read are 1, 2, 3, so
     * the third call shows.
     */
    private void showWithFrequency(int limit) {
        int count = 1;
        if (limit > 1) {
            count = PreferenceHelper.getInt(activity, "FbAdFullScr", 1);
            PreferenceHelper.putInt(activity, "FbAdFullScr", count + 1);
            AppUtils.logEvent(activity, "FbAdFullScr",
                    count + "%" + limit + "=" + count % limit, false);
        }

        if (limit <= 1 || count % limit == 0) {
            interstitialAd.show();
        }
    }

    public void destroyAd() {
        if (interstitialAd == null) {
            return;
        }

        // The field is nulled even if destroy throws, so the next loadAd creates a fresh ad.
        try {
            interstitialAd.destroy();
        } catch (Exception e) {
            AppUtils.logEvent(activity, "FbAdFullScr",
                    "Destroy full screen error: " + e.getLocalizedMessage(), true);
        }

        interstitialAd = null;
    }

    /**
     * Returns the existing shared ad if there is one; activity.getStoreUrl() is passed as the
     * placement id.
     */
    protected InterstitialAd createInterstitial() {
        if (interstitialAd == null) {
            // The application context, since the shared ad outlives the activity that creates it.
            interstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getStoreUrl());
        }
        return interstitialAd;
    }

    public void loadAd() {
        if (activity.checkBackgroundFlag()) {
            return;
        }
        // States 3 and 2 are logged and skipped; state 0 means a request is already waiting for
        // its callback.
        if (StartAppAdsActivity.adStateFbInterstitial == 3 || StartAppAdsActivity.adStateFbInterstitial == 2) {
            AppUtils.logEvent(activity, "FbAdFullScr", "FullScr ads are blocked or has any error", false);
            return;
        }
        if (StartAppAdsActivity.adStateFbInterstitial == 0) {
            return;
        }

        try {
            if (interstitialAd == null) {
                interstitialAd = createInterstitial();
            }

            // A still-valid ad is kept, so a loaded but unshown ad is never replaced.
            if (!interstitialAd.isAdInvalidated()) {
                return;
            }
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialListener()).build());
            // Stays 0 until InterstitialListener sets 1 on success or 3/2 on error.
            StartAppAdsActivity.adStateFbInterstitial = 0;

        } catch (Exception e) {
            AppUtils.logEvent(activity, "FbAdFullScr",
                    "Interstitial initialize error: " + e.getMessage(), true);
            // Marks the error, then retries once on the existing ad without passing through the
            // state guards above. If that retry also fails, it is only logged.
            StartAppAdsActivity.adStateFbInterstitial = 2;

            // Try again:
            if (interstitialAd != null) {
                if (interstitialAd.isAdInvalidated()) {
                    try {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                .withAdListener(new InterstitialListener()).build());
                    } catch (Exception e1) {
                        AppUtils.logEvent(activity, "FbAdFullScr",
                                "Interstitial Ads error: " + e1.getLocalizedMessage(), true);
                    }
                }
            }
        }
    }

    /**
     * Returns at once while the background flag is set. For state 3 or 2 it runs the close
     * callback and returns without showing.
     */
    public void showAd(int limit) {
        if (activity.checkBackgroundFlag()) {
            return;
        }

        if (closeCallback != null && interstitialAd == null) {
            closeCallback.run();
        }
        if (StartAppAdsActivity.adStateFbInterstitial == 3 || StartAppAdsActivity.adStateFbInterstitial == 2) {
            if (closeCallback != null) {
                closeCallback.run();
            }
            if (StartAppAdsActivity.adStateFbInterstitial == 2) {
                loadAd();
            }
            return;
        }

        // A loaded and still valid ad goes on to be shown. An invalidated one is reloaded through
        // loadAd, and an ad that is not loaded gets a direct request further below.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (!interstitialAd.isAdInvalidated()) {

                // fbAdsEnabled becomes true once showOnBack has shown an ad. From then on this
                // path skips the dialog and goes straight to showWithFrequency.
                if (!activity.fbAdsEnabled) {

                    // Each call stores count + 1 and returns early unless count is a multiple of
                    // limit. With limit 3, calls that read 1 and 2 return here.
                    if (limit > 1) {
                        int count = PreferenceHelper.getInt(activity, "FbAdFullScr", 1);
                        PreferenceHelper.putInt(activity, "FbAdFullScr", count + 1);
                        AppUtils.logEvent(activity, "FbAdFullScr1", count + ":" + limit, false);

                        if (count % limit != 0) {
                            return;
                        }
                        // Writes the count back so that showWithFrequency, run when the dialog
                        // cancels, reads the same multiple. With limit 3 and count 3: 3 is stored
                        // back, showWithFrequency reads 3, stores 4, and since 3 % 3 == 0 it
                        // shows.
                        PreferenceHelper.putInt(activity, "FbAdFullScr", count);
                    }

                    try {
                        // If the activity is gone or finishing, neither a dialog nor an ad is
                        // shown in this call.
                        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                            loadingDialog = ProgressDialog.show(
                                    activity, "FbAdFullScr", "Full Screen Ads Loading...", true);
                            // Not cancelable by the user, so only the delayed cancelLoading closes
                            // it, and that cancel is what shows the ad.
                            loadingDialog.setCancelable(false);

                            // The no-argument Handler binds to the calling thread's Looper, so
                            // showAd must be called on a thread that has one, such as the main
                            // thread.
                            new Handler().postDelayed(this::cancelLoading, 2000);

                            loadingDialog.setOnCancelListener(dialog -> onLoadingCancelled(limit, dialog));
                        }
                    } catch (RuntimeException e) {
                        // If the dialog cannot be shown, the ad goes through the frequency check
                        // directly.
                        showWithFrequency(limit);
                    }

                } else {
                    showWithFrequency(limit);
                }
            } else {
                if (closeCallback != null) {
                    closeCallback.run();
                }
                AppUtils.logEvent(activity, "FbAdFullScr", "Fullscr is invalidated, and init again.", false);
                // loadAd passes its guards here because the state is still 1 from the earlier
                // load, so a fresh ad is requested.
                loadAd();
            }

        } else {
            // Requests directly without changing the state. If no ad object exists yet, nothing is
            // requested here.
            if (interstitialAd != null) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialListener()).build());
            }
        }
    }

    /**
     * Skips the frequency count and the dialog. It does nothing until the activity reports
     * adsLoaded; state 3 is never retried and state 2 goes through loadAd.
     */
    public void showOnBack() {
        if (!activity.adsLoaded) {
            return;
        }

        if (StartAppAdsActivity.adStateFbInterstitial == 2 || StartAppAdsActivity.adStateFbInterstitial == 3) {
            if (StartAppAdsActivity.adStateFbInterstitial == 2) {
                loadAd();
            }
            return;
        }

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (!interstitialAd.isAdInvalidated()) {
                // Set before showing, so that later showAd calls take the path without a dialog.
                activity.fbAdsEnabled = true;
                interstitialAd.show();
            }
        } else {
            if (activity.adsLoaded) {
                AppUtils.logEvent(activity, "FbAdFullScr", "FullScreen ad not loaded to show on back.", false);
            }
        }
    }

    /**
     * An inner class, so it reads the outer activity and closeCallback and can call the outer
     * loadAd. A new instance is attached to each load request.
     */
    private class InterstitialListener implements InterstitialAdListener {
        @Override
        public void onError(Ad ad, AdError adError) {
            AppUtils.logEvent(activity, "FbAdFullScr",
                    adError.getErrorCode() + ": " + adError.getErrorMessage(), true);

            if (closeCallback != null) {
                closeCallback.run();
            }

            // Messages ending in "Placement is blocked" or "Application is blocked" set 3, which
            // loadAd and showAd never retry. Any other error sets 2.
            StartAppAdsActivity.adStateFbInterstitial =
                    (adError.getErrorMessage().endsWith("Placement is blocked") ||
                    adError.getErrorMessage().endsWith("Application is blocked")) ? 3 : 2;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // State 1 lets later loadAd and showAd calls pass their state checks.
            StartAppAdsActivity.adStateFbInterstitial = 1;
            AppUtils.logEvent(activity, "FbAdFullScr", "Facebook full screen ad loaded.", false);

            if (activity.adsAllowed && !activity.adsVisible) {
                activity.adsVisible = true;
            }
        }

        /**
         * Requests a new ad on the shared instance directly, without checking the state; any
         * exception is logged.
         */
        private void reloadAd() {
            try {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialListener()).build());
            } catch (Exception e) {
                AppUtils.logEvent(activity, "FbAdFullScr", e.getLocalizedMessage(), true);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Posted to the UI thread, so the reload after a click runs there.
            activity.runOnUiThread(this::reloadAd);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (closeCallback != null) {
                closeCallback.run();
            }

            // Reloads only when no activity is recorded as active, or when the active one is a
            // different activity from this helper's.
            if (StartAppAdsActivity.activeActivityName == null ||
                    !StartAppAdsActivity.activeActivityName.equals(activity.activityName)) {
                FacebookInterstitialAd.this.loadAd();
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

}
