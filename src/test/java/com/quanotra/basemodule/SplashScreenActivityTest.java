/*
 * Checks when the splash screen finishes by advancing the main looper's clock. With no ads ready
 * it is still open after 10 seconds and closed after 12; with both ad states set to 1 it is still
 * open after 1 second and closed after 2.
 */
package com.quanotra.basemodule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanotra.basemodule.activities.StartAppAdsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void finishesOnceTheAdsAreReadyOrAfterTheSixthPoll() {
        TestSplash waiting = Robolectric.buildActivity(TestSplash.class).setup().get();
        advance(10);
        assertFalse(waiting.isFinishing());
        advance(2);
        assertTrue(waiting.isFinishing());

        TestSplash ready = Robolectric.buildActivity(TestSplash.class).setup().get();
        // These are static fields of StartAppAdsActivity, shared by every screen in the process,
        // and they stay at 1 after this test.
        StartAppAdsActivity.adStateFourth = 1;
        StartAppAdsActivity.adStateFifth = 1;
        advance(1);
        assertFalse(ready.isFinishing());
        advance(1);
        assertTrue(ready.isFinishing());
    }
}
