/*
 * Logs through several AppUtils calls, one from another thread. LogCollector.collect then returns
 * the saved lines oldest first, each as "tag: message". The exception entry starts with its tag
 * and then a frame of this test class.
 */
package logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LogCollectorTest {

    @Test
    public void savedLinesComeBackOldestFirstWithTagAndMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.log(context, false, "First", "one");
        // The final false means this line is not saved, which is why three lines come back rather
        // than four.
        AppUtils.logWithLevel(context, true, "Unsaved", "not kept", false);
        Thread other = new Thread(() -> AppUtils.logEvent(context, "Second", "two", true));
        other.start();
        // The join makes sure the other thread's line is saved before the exception line, so the
        // expected order holds.
        other.join();
        AppUtils.logException(context, true, "Third", new IllegalStateException("boom"));

        List<String> lines = LogCollector.collect();
        assertEquals(3, lines.size());
        assertEquals("First: one", lines.get(0));
        assertEquals("Second: two", lines.get(1));
        assertTrue(lines.get(2), lines.get(2).startsWith("Third: logs.LogCollectorTest."));
    }
}
