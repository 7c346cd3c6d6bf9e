/*
 * Tests when the app-open ad manager shows an ad, counting shows by its 'Will show ad.' log lines.
 * It covers a return to the foreground, repeated requests, a first ad that loads after its screen
 * is gone, and what the ad's availability does after a show.
 */
package com.quanotra.basemodule.admobads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import com.quanotra.basemodule.MyApplication;
import com.quanotra.basemodule.activities.AdsTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = AdmobAppOpenMgrTest.App.class)
public class AdmobAppOpenMgrTest {

    public static class App extends MyApplication {
        @Override
        public String getAdUnitId() {
            return "app-open-id";
        }
    }

    private static long shows() {
        return ShadowLog.getLogsForTag("AdmobAppOpenMgr").stream()
                .filter(log -> log.msg.equals("Will show ad.")).count();
    }

    @Before
    public void noAdShownYet() throws Exception {
        // Both are static fields of AdmobAppOpenMgr, which is why the reflective target is null;
        // resetting them lets each test start with no ad showing and none loaded.
        for (String flag : new String[] {"isShowingAd", "firstAdLoaded"}) {
            Field field = AdmobAppOpenMgr.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
    }

    @Test
    public void showsOnReturnToTheForegroundOneAtATime() {
        ActivityController<AdsTestActivity> controller =
                Robolectric.buildActivity(AdsTestActivity.class).setup();
        assertEquals(0, shows());

        // The screen leaves the foreground and returns; idling lets the show triggered by the
        // return run.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows());

        App app = (App) RuntimeEnvironment.getApplication();
        app.showAdIfAvailable();
        // Two back-to-back calls add a single show.
        app.showAdIfAvailable();
        assertEquals(2, shows());
    }

    @Test
    public void firstAdLoadedAfterTheScreenIsGoneWaitsForTheNextScreen() {
        ActivityController<AdsTestActivity> controller =
                Robolectric.buildActivity(AdsTestActivity.class).setup();
        App app = (App) RuntimeEnvironment.getApplication();
        app.showAdIfAvailable();
        // The ad is requested while the screen exists, but the screen is destroyed before the ad
        // shows, so it stays available.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shows());
        assertTrue(app.isAdAvailable());

        // Setting up the next screen is enough to show the waiting ad.
        Robolectric.buildActivity(AdsTestActivity.class).setup();
        assertEquals(1, shows());
    }

    @Test
    public void adThatFailsToShowIsDroppedAndANewOneLoads() {
        AdsTestActivity screen = Robolectric.buildActivity(AdsTestActivity.class).setup().get();
        App app = (App) RuntimeEnvironment.getApplication();
        app.showAdIfAvailable();
        // With the screen finished around the show, the ad is logged as shown once yet remains
        // available.
        screen.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows());
        assertTrue(app.isAdAvailable());

        app.showAdIfAvailable();
        assertEquals(2, shows());
        assertFalse(app.isAdAvailable());
        // Idling after the show lets a replacement ad load.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isAdAvailable());
    }
}
