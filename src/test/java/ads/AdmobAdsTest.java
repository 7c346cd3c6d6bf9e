/*
 * Robolectric tests of the ad screen: banner placement under different main ad states, a banner
 * that failed to load, the full-screen ad that shows every third call, and setting up that ad
 * again after it is shown. The ad states are static fields, so setUp resets both to -1 before each
 * test builds a fresh activity.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.quanotra.basemodule.activities.AdsTestActivity;
import com.quanotra.basemodule.activities.StartAppAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {
    private AdsTestActivity activity;

    /**
     * Counts initFullScreenAd calls while keeping the real behaviour, so a test can see when the
     * activity sets the full-screen ad up again.
     */
    public static class CountingInits extends AdsTestActivity {
        int fullScreenInits;

        @Override
        public void initFullScreenAd() {
            fullScreenInits++;
            super.initFullScreenAd();
        }
    }

    @Before
    public void setUp() {
        StartAppAdsActivity.adStateMain = -1;
        StartAppAdsActivity.adStateInterstitial = -1;
        activity = Robolectric.buildActivity(AdsTestActivity.class).setup().get();
    }

    @Test
    public void bannerLoadsIntoTheChosenContainerUnlessTheStateStopsIt() {
        // With states 0, 2 and 3 the banner must not reach the bottom container; only -1 lets it
        // load below and leaves the top container empty.
        for (int state : new int[] {0, 2, 3}) {
            StartAppAdsActivity.adStateMain = state;
            activity.showBannerAd();
            // Runs queued main-thread work so any banner placement has happened before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, activity.bottomContainer.getChildCount());
        }
        StartAppAdsActivity.adStateMain = -1;
        activity.showBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.bottomContainer.getChildAt(0) instanceof AdView);
        assertEquals(0, activity.topContainer.getChildCount());
    }

    @Test
    public void bannerThatFailedToLoadIsNotShown() {
        AdmobBannerAd banner = new AdmobBannerAd(activity);
        banner.bannerView = new AdView(activity);
        // A no-fill error is expected to set the main state to 2, after which showBanner adds
        // nothing.
        banner.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL));
        assertEquals(2, StartAppAdsActivity.adStateMain);
        banner.showBanner();
        assertEquals(0, activity.bottomContainer.getChildCount());
    }

    @Test
    public void fullScreenAdLoadsOnEveryThirdCall() {
        // The test expects four calls with an interval of 3 to show exactly two loading dialogs
        // and to leave the interstitial state at 1.
        for (int call = 1; call <= 4; call++) {
            activity.showFullScreenAd(3);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long loads = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog).count();
        assertEquals(2, loads);
        assertEquals(1, StartAppAdsActivity.adStateInterstitial);
    }

    @Test
    public void closingTheFullScreenAdInitialisesItAgain() {
        CountingInits screen = Robolectric.buildActivity(CountingInits.class).setup().get();
        // Building the activity sets the ad up once; one show plus a looper run must bring the
        // count to 2.
        assertEquals(1, screen.fullScreenInits);
        screen.showFullScreenAd(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.fullScreenInits);
    }
}
