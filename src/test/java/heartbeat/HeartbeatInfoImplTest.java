/*
 * Checks heartbeats two ways: through the component that HeartbeatInfoImpl registers with
 * Firebase's ComponentRuntime, and through HeartbeatStorage directly. The global heartbeat and
 * each SDK's heartbeat are due at most once per day. Their send times survive into a new storage
 * instance built on the same context.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import heartbeat.HeartbeatInfo.HeartbeatCode;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatInfoImplTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void componentAnswersFromStoredHeartbeats() {
        // Runnable::run runs component work on the calling thread, and Component.of supplies the
        // application Context the heartbeat component needs.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), HeartbeatInfoImpl.component());
        HeartbeatInfo info = runtime.get(HeartbeatInfo.class);

        // For fire-a, the first call gives COMBINED and the second gives NONE. fire-b then gets
        // SDK only, since the global heartbeat has already been reported.
        assertEquals(HeartbeatCode.COMBINED, info.getHeartbeatCode("fire-a"));
        assertEquals(HeartbeatCode.NONE, info.getHeartbeatCode("fire-a"));
        assertEquals(HeartbeatCode.SDK, info.getHeartbeatCode("fire-b"));
    }

    @Test
    public void eachHeartbeatIsSentAtMostOnceADayAndKeptInPreferences() {
        // The check times are absolute millisecond values, so any fixed start works.
        long start = 1_000 * DAY;
        HeartbeatStorage storage = new HeartbeatStorage(context);
        assertTrue(storage.shouldSendGlobalHeartbeat(start));
        assertTrue(storage.shouldSendSdkHeartbeat("fire-a", start));

        // A second instance sees what the first one stored.
        HeartbeatStorage reopened = new HeartbeatStorage(context);
        // DAY - 1 ms after the last send is still too soon, but exactly DAY later it is due, so
        // the gap must be at least 24 hours.
        assertFalse(reopened.shouldSendGlobalHeartbeat(start + DAY - 1));
        assertFalse(reopened.shouldSendSdkHeartbeat("fire-a", start + DAY - 1));
        // fire-b has no stored time, so its SDK heartbeat is due even while the global one is not.
        assertTrue(reopened.shouldSendSdkHeartbeat("fire-b", start + DAY - 1));

        assertTrue(reopened.shouldSendGlobalHeartbeat(start + DAY));
        assertTrue(reopened.shouldSendSdkHeartbeat("fire-a", start + DAY));
    }
}
