/*
 * Builds the splash test activity and checks three things: the Facebook banner sits in the top
 * container, both the splash and interstitial states are 1, and the interstitial's loading dialog
 * appears only on the third showFullScreenAd call and closes after two seconds of looper time.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.facebook.ads.AdView;
import com.quanotra.basemodule.TestSplash;
import com.quanotra.basemodule.activities.StartAppAdsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {
    private TestSplash activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestSplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Finishes the activity so it does not outlive its test.
        activity.finish();
    }

    @Test
    public void bannerAndInterstitialLoadAndTheInterstitialShowsOnEveryThirdCall() {
        assertEquals(1, StartAppAdsActivity.adStateSplash);
        assertTrue(activity.topContainer.getChildAt(0) instanceof AdView);
        assertEquals(1, StartAppAdsActivity.adStateFbInterstitial);

        activity.showFullScreenAd(3);
        activity.showFullScreenAd(3);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        activity.showFullScreenAd(3);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
        // The preference counter must read 4 after the three calls; 1 is only the fallback used if
        // the key is missing.
        assertEquals(4, PreferenceHelper.getInt(activity, "FbAdFullScr", 1));
    }
}
