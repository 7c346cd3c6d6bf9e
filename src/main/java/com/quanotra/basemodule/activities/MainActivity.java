/*
 * Decides on Back whether to ask for a rating before leaving, and shows a full-screen ad when
 * leaving and on the first resume. It also builds share text and opens store links. Both the
 * system Back key and the back click handler go through handleBackPress. The ad hooks it calls are
 * empty in StartAppAdsActivity and filled in by the ad layers. A counter stored in preferences
 * spaces out the review prompts.
 */
package com.quanotra.basemodule.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.util.DialogUtils;
import app.util.StoreUtils;

import app.prefs.PreferenceHelper;
import app.prefs.RateHelper;

import com.quanotra.basemodule.R;

public abstract class MainActivity extends StartAppAdsActivity {

    /**
     * False by default, so no review prompt is made unless a subclass turns it on.
     */
    protected boolean askForReview;
    /**
     * Counter value at which a review prompt is due; see shouldAskReview.
     */
    protected int reviewAskInterval = 2;
    protected int reviewThreshold = 3;
    private boolean backPressed;
    private boolean reviewPending;
    private boolean paused;
    private boolean firstResumeHandled;

    /**
     * The counter under REVIEW_TO_ASK starts at 1. A call that does not ask increments it, and a
     * call that asks resets it to 1. With the interval 2, the first call reads 1, returns false
     * and stores 2; the second reads 2, returns true and stores 1.
     */
    private boolean shouldAskReview() {
        int checks = PreferenceHelper.getInt(this, "REVIEW_TO_ASK", 1);
        boolean ask = false;
        if (checks >= reviewAskInterval) {
            ask = true;
        }
        PreferenceHelper.putInt(this, "REVIEW_TO_ASK", !ask ? 1 + checks : 1);
        return ask;
    }

    private void animateView(boolean enter, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), enter ? R.anim.enter : R.anim.exit));
    }

    public void back(View view) {
        // Does not set backPressed, so a click alone can show the rate dialog but leaves only
        // after the system Back key has been pressed.
        handleBackPress();
    }

    public void finish() {
        // StartAppAdsActivity.finish calls releaseAds after finishing; the resume flag is cleared
        // so the next start counts as a first resume again.
        super.finish();
        paused = false;
        firstResumeHandled = false;
    }

    public void startViewAnimation(View view, boolean enter) {
        // Posted to the UI thread, so it can be called from any thread.
        runOnUiThread(() -> animateView(enter, view));
    }

    public void handleBackPress() {
        // Once the rate dialog has been shown, later Back presses skip the review check and leave
        // with an ad.
        if (reviewPending) {
            if (backPressed) {
                showFullScreenAdOnBack();
                // Calls the parent's onBackPressed directly, which bypasses this class's override;
                // that override would set backPressed and loop back here.
                super.onBackPressed();
            }
        } else if (!RateHelper.isRated(this) && askForReview && shouldAskReview() && RateHelper.canRequestReview(this)) {
            reviewPending = true;
            DialogUtils.showRateDialog(this);

        } else if (backPressed) {
            showFullScreenAdOnBack();
            super.onBackPressed();
        }
    }

    public void onBackPressed() {
        backPressed = true;
        handleBackPress();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        paused = false;
        firstResumeHandled = false;
        super.onDestroy();

    }

    public void onPause() {
        if (!paused) {
            super.onPause();
        } else {
            paused = true;
            super.onPause();
        }
    }

    public void onResume() {
        super.onResume();
        // Only the first resume after creation or finish can show the ad, and only when adsAllowed
        // is true. The flag is set even when no ad is shown.
        if (!firstResumeHandled && adsAllowed) {
            showFullScreenAd(resumeAdInterval);
        }
        firstResumeHandled = true;
    }


    public String buildShareText() {
        // Intro, app name in quotes, body, then the store link from StoreUtils, separated by blank
        // lines.
        return getString(R.string.share_intro) + "\n" + getString(R.string.share_app_prefix) + " '" + this.getAppName() + "'." + "\n\n" + getString(R.string.share_body) + "\n\n" + getString(R.string.share_link_prefix) + "\n" + StoreUtils.getStoreUri(this);
    }

    public void removeAds(View view) {
        // A failure to open the store URI, such as no app handling it, is shown as an error
        // dialog.
        try {
            Uri storeUri = StoreUtils.getVendorUri(this);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, storeUri);
            startActivity(goToMarket);
        } catch (Exception e) {
            DialogUtils.showError(this, e.getMessage());
        }
    }

    protected void shareApp() {
        String shareText = buildShareText();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, shareText);
        // The chooser title is the full share text.
        startActivity(Intent.createChooser(i, shareText));
    }

    public void share(View view) {
        shareApp();
    }
}
