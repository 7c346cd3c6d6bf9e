/*
 * Shows an AdMob interstitial on every n-th call of maybeShowAd for a given activity class,
 * keeping the call count in preferences. loadAd checks the background flag, the shared
 * StartAppAdsActivity.adStateInterstitial and the ad unit id, shows a progress dialog, then loads
 * the ad and shows it as soon as it arrives. Load and close callbacks are forwarded to this
 * class's own AdListener overrides, which update the shared state, re-initialise the activity's
 * full-screen ad and run dismissAction. The progress dialog is closed two seconds after either
 * load outcome.
 */
package ads;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.quanotra.basemodule.activities.AdMobAdsActivity;
import com.quanotra.basemodule.activities.StartAppAdsActivity;

import java.lang.ref.WeakReference;

import app.util.AppUtils;

import app.prefs.PreferenceHelper;

public class AdmobFullScreenAd extends AdListener {
    private final AdMobAdsActivity activity;
    /**
     * Used only to check that the activity still exists and is not finishing before a dialog is
     * shown; the strong field is used everywhere else.
     */
    private final WeakReference<AdMobAdsActivity> activityRef;
    private ProgressDialog progressDialog;
    /**
     * Optional callback run after the ad closes; when null, closing does nothing extra.
     */
    private Runnable dismissAction;

    public AdmobFullScreenAd(AdMobAdsActivity activity) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity);
    }

    private void dismissProgressDialog() {
        try {
            // cancel is tried first and dismiss only if the dialog still shows; a null dialog
            // throws NullPointerException, which the catch also absorbs.
            progressDialog.cancel();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException ignored) {
        }
    }

    private void showProgressDialog() {
        // Closes any dialog still showing, so at most one dialog is tracked at a time.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException ignored) {

            }
            progressDialog = null;
        }

        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            try {
                progressDialog = ProgressDialog.show(activity, "",
                        "Full Screen Ads Loading...", true);
                progressDialog.setCancelable(true);
            } catch (RuntimeException ignored) {

            }
        }
    }

    private void scheduleProgressDismiss() {
        try {
            // Handler() binds to the calling thread's looper; on a thread without one the
            // constructor throws, and the dialog is left open.
            new Handler().postDelayed(this::dismissProgressDialog, 2000);
        } catch (RuntimeException ignored) {
        }
    }

    private void loadAd() {

        if (activity.checkBackgroundFlag()) {
            return;
        }

        // States 0, 2 and 3 block loading; a failure sets state 2, so the retry in
        // onAdFailedToLoad returns here.
        if (StartAppAdsActivity.adStateInterstitial == 3 || StartAppAdsActivity.adStateInterstitial == 2 || StartAppAdsActivity.adStateInterstitial == 0) {
            return;
        }

        // getStoreUrl supplies the interstitial ad unit id; an empty value stops the load before
        // any dialog appears.
        if (AppUtils.isEmpty(activity.getStoreUrl())) {
            Log.d("AdmobFullScr", "FullScr ad id null.");
            return;
        }

        showProgressDialog();
        InterstitialAd.load(activity, activity.getStoreUrl(), AdRequestFactory.createAdRequest(activity),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        scheduleProgressDismiss();
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdmobFullScreenAd.this.onAdClosed();
                            }
                        });

                        // The ad is shown at once when it loads instead of being kept for later.
                        ad.show(activity);

                        AdmobFullScreenAd.this.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        scheduleProgressDismiss();
                        AdmobFullScreenAd.this.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    public void maybeShowAd(int fullScreenAdInterval) {

        // The key includes the activity's simple class name, so each activity class keeps its own
        // count. With interval 3, stored counts 0 and 3 trigger a load, so the 1st and 4th calls
        // show an ad.
        int callCount = PreferenceHelper.getInt(activity,
                "AdmobFullScr" + activity.getClass().getSimpleName() + "FULL_SCR_AFTER", 0);
        // Every call is counted, so the interval below picks every n-th call.
        PreferenceHelper.putInt(activity,
                "AdmobFullScr" + activity.getClass().getSimpleName() + "FULL_SCR_AFTER", callCount + 1);

        Log.d("AdmobFullScr", callCount + " : " + fullScreenAdInterval);

        // An interval below 1 turns ads off and also avoids a modulo by zero; the count has
        // already been incremented.
        if (fullScreenAdInterval < 1) {
            return;
        }

        if (callCount % fullScreenAdInterval == 0) {
            loadAd();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The full-screen ad is initialised before dismissAction runs.
        activity.initFullScreenAd();
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Recorded before the retry below, which therefore returns early in loadAd.
        StartAppAdsActivity.adStateInterstitial = 2;

        int errorCode = loadAdError.getCode();
        String errorMessage = "FS-Unknown error";
        if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
            errorMessage = "FS-Internal Error";
        } else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
            errorMessage = "FS-Invalid request";
        } else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            errorMessage = "FS-Network error";
        } else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
            errorMessage = "FS-No Fill";
        }

        loadAd();

        AppUtils.logWithLevel(activity, true, "AdmobFullScr", errorMessage + " error code: " + errorCode, true);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Marks the interstitial as loaded in the shared state.
        StartAppAdsActivity.adStateInterstitial = 1;
    }

}
