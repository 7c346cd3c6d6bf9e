package ads;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import interstitial.InterstitialAd2;
import interstitial.InterstitialAdLoadCallback;

import com.quanotra.basemodule.activities.AdMobAdsActivity;
import com.quanotra.basemodule.activities.StartAppAdsActivity;

import java.lang.ref.WeakReference;

import app.util.AppUtils;

import app.prefs.PreferenceHelper;

import admob.AdBaseListener;
import admob.AdLoadError;
import admob.FullScreenCallback;

public class AdmobFullScreenAd extends AdBaseListener {
    private final AdMobAdsActivity activity;
    /**
     * The weak reference is checked so no dialog is shown for a finishing activity.
     */
    private final WeakReference<AdMobAdsActivity> activityRef;
    private ProgressDialog progressDialog;
    private Runnable dismissAction;

    public AdmobFullScreenAd(AdMobAdsActivity activity) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Errors here, including a null or detached dialog, are RuntimeExceptions and are ignored.
     */
    private void dismissProgressDialog() {
        try {
            progressDialog.cancel();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Any dialog still showing is dismissed first, so only one is held at a time.
     */
    private void showProgressDialog() {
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
            // new Handler() throws on a thread without a Looper, and that exception is ignored.
            // The dialog closes 2000 ms after the load result.
            new Handler().postDelayed(this::dismissProgressDialog, 2000);
        } catch (RuntimeException ignored) {
        }
    }

    private void loadAd() {

        if (activity.checkBackgroundFlag()) {
            return;
        }

        if (StartAppAdsActivity.adStateInterstitial == 3 || StartAppAdsActivity.adStateInterstitial == 2 || StartAppAdsActivity.adStateInterstitial == 0) {
            return;
        }

        if (AppUtils.isEmpty(activity.getStoreUrl())) {
            Log.d("AdmobFullScr", "FullScr ad id null.");
            return;
        }

        showProgressDialog();
        InterstitialAd2.load(activity, activity.getStoreUrl(), AdRequestFactory.createAdRequest(activity),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd2 ad) {

                        scheduleProgressDismiss();
                        ad.setFullScreenCallback(new FullScreenCallback() {
                            @Override
                            public void onDismissed() {
                                AdmobFullScreenAd.this.onAdDismissed();
                            }
                        });

                        ad.show(activity);

                        AdmobFullScreenAd.this.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError loadAdError) {
                        scheduleProgressDismiss();
                        AdmobFullScreenAd.this.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    public void maybeShowAd(int fullScreenAddInterval) {

        int cachedId = PreferenceHelper.getInt(activity,
                "AdmobFullScr" + activity.getClass().getSimpleName() + "FULL_SCR_AFTER", 0);
        // Every call is counted, so the interval below picks every n-th call.
        PreferenceHelper.putInt(activity,
                "AdmobFullScr" + activity.getClass().getSimpleName() + "FULL_SCR_AFTER", cachedId + 1);

        Log.d("AdmobFullScr", cachedId + " : " + fullScreenAddInterval);

        // An interval below 1 disables ads and avoids a modulo by zero.
        if (fullScreenAddInterval < 1) {
            return;
        }

        // For example, interval 3 loads at counter values 0, 3, 6 and so on.
        if (cachedId % fullScreenAddInterval == 0) {
            loadAd();
        }
    }

    @Override
    public void onAdDismissed() {
        super.onAdDismissed();
        // Banners are reinitialised before dismissAction runs.
        activity.initBannerAds();
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    @Override
    public void onAdFailedToLoad(AdLoadError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        StartAppAdsActivity.adStateInterstitial = 2;

        int errorCode = loadAdError.getCode();
        String errorMessage = "FS-Unknown error";
        if (errorCode == 0) {
            errorMessage = "FS-Internal Error";
        } else if (errorCode == 1) {
            errorMessage = "FS-Invalid request";
        } else if (errorCode == 2) {
            errorMessage = "FS-Network error";
        } else if (errorCode == 3) {
            errorMessage = "FS-No Fill";
        }

        loadAd();

        AppUtils.logWithLevel(activity, true, "AdmobFullScr", errorMessage + " error code: " + errorCode, true);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // State 1 is not among the states that make loadAd return early.
        StartAppAdsActivity.adStateInterstitial = 1;
    }

}
