/*
 * Checks that with its ad ids left null the game activity loads no ads and nothing fails. It calls
 * the full-screen ad methods and runs a pause, stop, restart and resume cycle. It then asserts
 * that the banner containers are empty, that no progress dialog was shown, that both ad states are
 * still -1 and that no app-open ad was announced in the log.
 */
package com.dravavia.memorychamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.quanotra.basemodule.activities.StartAppAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {

    @Test
    public void withItsNullAdIdsTheGameLoadsNoAdsAndNothingFails() {
        ActivityController<GameMainActivity> controller =
                Robolectric.buildActivity(GameMainActivity.class).setup();
        GameMainActivity game = controller.get();
        game.showFullScreenAd(1);
        game.showFullScreenAdOnBack();
        // A full lifecycle pass gives any resume-time ad logic a chance to run; the looper is then
        // idled so posted work completes.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, game.topContainer.getChildCount() + game.bottomContainer.getChildCount());
        assertEquals(0, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog).count());
        assertEquals(-1, StartAppAdsActivity.adStateMain);
        assertEquals(-1, StartAppAdsActivity.adStateInterstitial);
        assertEquals(0, ShadowLog.getLogsForTag("AdmobAppOpenMgr").stream()
                .filter(log -> log.msg.equals("Will show ad.")).count());
    }
}
