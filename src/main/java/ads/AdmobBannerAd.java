/*
 * Manages one adaptive AdMob banner for an activity and acts as that banner's own ad listener.
 * loadBanner creates the AdView once, sizes it to the screen width in dp and starts a request;
 * onAdLoaded then attaches the view on the UI thread at the activity's ad position. The shared
 * static StartAppAdsActivity.adStateMain gates loading and showing: a load failure sets it to 2,
 * destroy resets it to -1, and the values 0, 2 and 3 stop loadBanner. pauseBanner, resumeBanner
 * and destroy forward lifecycle calls to the view only when one exists.
 */
package ads;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quanotra.basemodule.activities.AdMobAdsActivity;
import com.quanotra.basemodule.activities.StartAppAdsActivity;

import app.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdmobBannerAd extends AdListener {
    /**
     * Null until loadBanner builds it and again after destroy; while it is non-null, loadBanner
     * does not create a second view.
     */
    protected AdView bannerView;
    private final AdMobAdsActivity activity;

    public AdmobBannerAd(AdMobAdsActivity activity) {
        this.activity = activity;
    }

    public void pauseBanner() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    private AdSize createAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp with truncation, e.g. 1080 px at density 2.75 gives 392.7, stored
        // as 392.
        int adWidth = (int) (widthPixels / density);

        // Ad size for the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private void attachBannerView() {
        // Runs on the UI thread from onAdLoaded; the invalidate and layout requests make the newly
        // added view get drawn and measured.
        activity.addViewAt(bannerView, activity.adPosition, true);
        bannerView.postInvalidate();
        bannerView.requestLayout();
    }

    public void resumeBanner() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    public void showBanner() {
        if (!canShowBanner()) {
            return;
        }
        // Reached only when canShowBanner returns true, that is when a banner view exists and has
        // finished loading.
        activity.addViewAt(bannerView, activity.adPosition, true);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    /**
     * Returns true only when adStateMain is none of 0, 2 or 3 and an existing banner is not
     * loading; the other paths return false, some after starting a load.
     */
    private boolean canShowBanner() {
        if (StartAppAdsActivity.adStateMain == 3) {
            AppUtils.logEvent(activity, "AdmobAdBanner", "Admob banner are blocked.", false);
            return false;
        }
        if (StartAppAdsActivity.adStateMain == 2) {
            loadBanner();
            return false;
        }
        if (StartAppAdsActivity.adStateMain == 0) {
            return false;
        }
        if (bannerView == null) {
            AppUtils.logEvent(activity, "AdmobAdBanner", "Banner is null initializing again.", false);
            if (StartAppAdsActivity.adStateSplash == 3) {
                AppUtils.logEvent(activity, "AdmobAdBanner", "Admob banner are blocked.", false);
                return false;
            }

            // Reaching here means no view exists; the splash state is overwritten with -1 before
            // the reload, unless it was 3.
            StartAppAdsActivity.adStateSplash = -1;
            loadBanner();
        } else {
            return !bannerView.isLoading();
        }
        return false;
    }

    public void destroy() {
        if (bannerView != null) {
            try {
                bannerView.destroy();
            } catch (Throwable err) {
                AppUtils.logEvent(activity, "AdmobAdBanner", "Banner destory error: " + err, true);
            }
        }

        // -1 is none of 0, 2 or 3, so a later loadBanner passes its state check; the null view
        // lets it build a fresh AdView.
        StartAppAdsActivity.adStateMain = -1;
        bannerView = null;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        int errorCode = loadAdError.getCode();
        String errorMessage = "BannerAd-Unknown error";
        // Maps the SDK error code to a label for the log; any unrecognised code keeps the unknown
        // label.
        if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
            errorMessage = "BannerAd-Internal Error";
        } else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
            errorMessage = "BannerAd-Invalid request";
        } else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            errorMessage = "BannerAd-Network error";
        } else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
            errorMessage = "BannerAd-No Fill";
        }

        // With state 2, later loadBanner calls return early, so this class does not request the
        // banner again until the state changes.
        StartAppAdsActivity.adStateMain = 2;
        AppUtils.logWithLevel(activity, true, "AdmobAdBanner", errorMessage + " error code: " + errorCode, true);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (bannerView != null) {
            // Attachment changes the view hierarchy, so it is posted to the UI thread; if destroy
            // has cleared the view, nothing is attached.
            activity.runOnUiThread(this::attachBannerView);
        }
    }

    @SuppressLint("MissingPermission")
    public void loadBanner() {

        // Skips loading whenever the activity's background check is true.
        if (activity.checkBackgroundFlag()) {
            return;
        }

        if (StartAppAdsActivity.adStateMain == 3 || StartAppAdsActivity.adStateMain == 2 || StartAppAdsActivity.adStateMain == 0) {
            return;
        }

        // getShareUrl supplies the ad unit id passed to setAdUnitId below; an empty value stops
        // the load.
        if (AppUtils.isEmpty(activity.getShareUrl())) {
            Log.d("AdmobAdBanner", "Banner id is null.");
            return;
        }

        // Only the first call after construction or destroy builds and requests a view; later
        // calls while a view exists do nothing.
        if (bannerView == null) {
            try {
                bannerView = new AdView(activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;

                // A 2 dp margin on every side, converted to pixels for the layout params.
                int margins = (int) AppUtils.dpToPx(2, activity);
                params.setMargins(margins, margins, margins, margins);
                bannerView.setLayoutParams(params);
                bannerView.setAdSize(createAdSize());
                bannerView.setAdUnitId(activity.getShareUrl());
                bannerView.setAdListener(this);
                bannerView.loadAd(AdRequestFactory.createAdRequest(activity));
            } catch (Throwable err) {
                AppUtils.log(activity, true, "AdmobAdBanner", err.toString());
            }
        }
    }
}
