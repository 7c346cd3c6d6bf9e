package com.quanotra.basemodule.admobads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanotra.basemodule.MyApplication;
import com.quanotra.basemodule.activities.AdsTestActivity;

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

    @Test
    public void showsOnReturnToTheForegroundOneAtATime() {
        ActivityController<AdsTestActivity> controller =
                Robolectric.buildActivity(AdsTestActivity.class).setup();
        assertEquals(0, shows());

        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows());

        App app = (App) RuntimeEnvironment.getApplication();
        app.showAdIfAvailable();
        app.showAdIfAvailable();
        assertEquals(2, shows());
    }
}
