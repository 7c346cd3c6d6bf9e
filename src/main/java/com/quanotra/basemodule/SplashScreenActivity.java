/*
 * Splash screen that stays open until the shared static ad states show the ads are ready, or until
 * its polling gives up, and then finishes. onCreate starts loading the Facebook banner and
 * interstitial and builds the handler. onResume schedules checkAdsAndFinish after 2000 ms, and
 * that method reposts itself until a finishing condition holds. onPause cancels the pending check.
 */
package com.quanotra.basemodule;

import android.os.Bundle;
import android.os.Handler;

import com.quanotra.basemodule.activities.FacebookAdsActivity;

public abstract class SplashScreenActivity extends FacebookAdsActivity {

    public int attemptCount = 0;
    private Handler handler;
    private Runnable timeoutRunnable;

    private void finishSplash() {
        handler.removeCallbacks(timeoutRunnable);
        finish();
    }

    private void checkAdsAndFinish() {
        // The post-increment compares the old value. Checks 1 to 5 see 0 to 4 and go on. The sixth
        // sees 5, resets the counter and finishes, about 12 s after onResume if no check
        // succeeded.
        if (attemptCount++ >= 5) {
            attemptCount = 0;
            finishSplash();
            return;
        } else if (adStateSplash == 3) {
            if (adStateFifth == 3 && adStateFourth == 3) {
                if (adStateEighth == 1 && adStateNinth == 1) {
                    finishSplash();
                    return;
                }
            }
        } else {
            if (adStateSplash == 1) {
                if (adStateFourth == 1 && adStateFifth == 1 && adStateFbInterstitial == 1) {
                    finishSplash();
                    return;
                }
            }
        }
        // No condition met, so check again in 2 s.
        handler.postDelayed(timeoutRunnable, 2000L);
    }

    private void initHandler() {
        handler = new Handler();
        timeoutRunnable = this::checkAdsAndFinish;
    }

    /**
     * Empty body, so Back cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBannerAds();
        initFbInterstitial();
        // The handler must exist before onResume posts to it and onPause removes from it.
        initHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending check so no polling runs while paused; onResume schedules it again.
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(timeoutRunnable, 2000L);
    }

}
