/*
 * Loads one Facebook banner ad that is held in a static view shared by all instances. It places
 * the banner either in a chosen container or at the activity's ad position. loadBanner creates the
 * view once and requests an ad only when the current one is invalidated. The listener callbacks
 * record the outcome in the shared StartAppAdsActivity.adStateSplash field and, on success, place
 * the view. attachToActivity and showInContainer check that field through isBannerAllowed before
 * showing, and a click destroys the view and loads a fresh one.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.quanotra.basemodule.activities.FacebookAdsActivity;
import com.quanotra.basemodule.activities.StartAppAdsActivity;

import com.quanotra.basemodule.R;
import app.util.AppUtils;

public class FacebookBannerAd implements AdListener {

    /**
     * Static, so every instance and activity works on the same view; destroyBanner clears it and
     * loadBanner builds a new one when it is null.
     */
    private static AdView bannerView;

    private final FacebookAdsActivity activity;
    /**
     * Set by showInContainer. While it stays NO_ID, onAdLoaded puts the banner at the activity's
     * ad position instead of into a container.
     */
    private int containerId = View.NO_ID;


    public FacebookBannerAd(FacebookAdsActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when the state field is none of 3, 2 or 0 and the shared view exists and
     * still holds a valid ad. States 3, 2 and 0 all return false, and only state 3 is logged. A
     * null or invalidated view first resets the state to -1, so loadBanner's own guard does not
     * stop the new request, and then loads again.
     */
    private boolean isBannerAllowed() {
        if (StartAppAdsActivity.adStateSplash == 3) {
            AppUtils.logEvent(activity, "FbAdBanner", "Facebook banner are blocked.", false);
            return false;
        }
        if (StartAppAdsActivity.adStateSplash == 2) {
            loadBanner();
            return false;
        }
        if (StartAppAdsActivity.adStateSplash == 0) {
            return false;
        }
        if (bannerView == null) {
            AppUtils.logEvent(activity, "FbAdBanner", "Banner is null initializing again.", false);
            if (StartAppAdsActivity.adStateSplash == 3) {
                AppUtils.logEvent(activity, "FbAdBanner", "Facebook banner are blocked.", false);
                return false;
            }
            StartAppAdsActivity.adStateSplash = -1;
            loadBanner();
            return false;
        } else {
            if (bannerView.isAdInvalidated()) {
                StartAppAdsActivity.adStateSplash = -1;
                loadBanner();
                return false;
            }
        }
        return true;
    }

    /**
     * Logs any exception instead of letting it escape, because this runs as a task posted to the
     * UI thread from the click callback, where nothing else would catch it.
     */
    private void refreshSafely() {
        try {
            refreshBanner();
        } catch (Exception e) {
            AppUtils.logEvent(activity, "BannerAdE", e.getLocalizedMessage(), true);
        }
    }

    /**
     * The field is nulled even when destroy throws, so the next loadBanner builds a new view.
     */
    public void destroyBanner() {
        if (bannerView == null) {
            return;
        }

        try {
            bannerView.destroy();
        } catch (Exception e) {
            AppUtils.logEvent(activity, "FbAdBanner",
                    "Destroy banner error: " + e.getLocalizedMessage(), true);
        }

        bannerView = null;
    }

    /**
     * Leaves a blocked placement (state 3) without a banner. Otherwise it resets the state to -1
     * so that loadBanner's guard lets the new request through.
     */
    public void refreshBanner() {
        destroyBanner();
        if (StartAppAdsActivity.adStateSplash != 3) {
            StartAppAdsActivity.adStateSplash = -1;
            loadBanner();
        }
    }

    /**
     * activity.getShareUrl() is passed as the AdView placement id. These centered LinearLayout
     * params with 10 px vertical margins are replaced by FrameLayout params in loadBanner right
     * after creation.
     */
    protected AdView createAdView(AdSize size) {
        AdView adView = new AdView(activity, activity.getShareUrl(), size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 10, 0, 10);
        adView.setLayoutParams(params);

        return adView;
    }

    /**
     * Does nothing while the activity's background flag is set, or while the state is 3, 2 or 0,
     * so a pending request or a recorded error is never overtaken here. Setting the state to 0
     * right after loadAd makes later calls wait for a listener callback.
     */
    public void loadBanner() {
        if (activity.checkBackgroundFlag()) {
            return;
        }
        if (StartAppAdsActivity.adStateSplash == 3 || StartAppAdsActivity.adStateSplash == 2 ||
                StartAppAdsActivity.adStateSplash == 0) {
            return;
        }

        try {
            // The largeBanner resource picks the 90 dp tall size; otherwise the 50 dp one is used.
            AdSize bannerSize = activity.getResources().getBoolean(R.bool.largeBanner) ?
                    AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;

            if (bannerView == null) {
                bannerView = createAdView(bannerSize);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                int margin = (int) AppUtils.dpToPx(5, activity);
                params.setMargins(margin, margin, margin, margin);
                bannerView.setLayoutParams(params);
            }

            if (bannerView.isAdInvalidated()) {
                bannerView.loadAd(bannerView.buildLoadAdConfig()
                        .withAdListener(this).build());
                StartAppAdsActivity.adStateSplash = 0;
            }

        } catch (Exception e) {
            AppUtils.logEvent(activity, "FbAdBanner",
                    "Banner initialize error: " + e.getMessage(), true);
            // Any failure while creating or requesting marks state 2. loadBanner then refuses
            // further requests until refreshBanner resets the state.
            StartAppAdsActivity.adStateSplash = 2;
        }
    }

    /**
     * Shows nothing unless isBannerAllowed passes; in the null or invalidated cases that check has
     * already started a new load.
     */
    public void attachToActivity() {
        if (!isBannerAllowed()) {
            return;
        }

        activity.addViewAt(bannerView, activity.adPosition, true);
    }

    public void showInContainer(int id) {
        // Stored before the allowance check, so that a later onAdLoaded puts the ad into this
        // container even though nothing is shown now.
        containerId = id;

        if (!isBannerAllowed()) {
            return;
        }

        ViewGroup container = (ViewGroup) activity.findActivityView(id);

        // A view can have only one parent, so the banner is detached first; otherwise addView
        // throws IllegalStateException.
        ViewParent parent = bannerView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(bannerView);
        }
        container.addView(bannerView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AppUtils.logEvent(activity, "FbAdBanner", adError.getErrorMessage(), true);
        // Error messages ending in "Placement is blocked" or "Application is blocked" set 3, which
        // refreshBanner never retries. Any other error sets 2.
        StartAppAdsActivity.adStateSplash =
                (adError.getErrorMessage().endsWith("Placement is blocked") ||
                        adError.getErrorMessage().endsWith("Application is blocked")) ? 3 : 2;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AppUtils.logEvent(activity, "FbAdBanner", "Facebook banner ad loaded.", false);
        // Set to 1 before placing the view, because showInContainer and attachToActivity return
        // early for states 3, 2 and 0.
        StartAppAdsActivity.adStateSplash = 1;
        try {
            if (containerId != View.NO_ID) {
                showInContainer(containerId);
            } else {
                attachToActivity();
            }

            // postInvalidate can be called from any thread and asks for a redraw once the view is
            // in place.
            bannerView.postInvalidate();

        } catch (Exception e) {
            AppUtils.logEvent(activity, "FbAdBanner", e.toString(), true);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // The refresh destroys and recreates the view, so it is posted to the UI thread where view
        // work must run.
        activity.runOnUiThread(this::refreshSafely);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
