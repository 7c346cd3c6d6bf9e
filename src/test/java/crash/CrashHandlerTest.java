/*
 * Checks the crash path under Robolectric. An exception handed to the default uncaught-exception
 * handler finishes the running GameMainActivity and starts AnotherActivity with the stack trace in
 * an "error" extra. That screen shows the trace followed by the saved log lines. Its send button
 * wraps an ACTION_SENDTO email carrying that same text in a chooser. A second test gives the
 * report screen only an error string and expects exactly that text back.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravavia.memorychamp.GameMainActivity;
import com.quanotra.basemodule.R;
import com.quanotra.basemodule.forceclose.AnotherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private static String text(AnotherActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreenWithTraceAndLogs() {
        GameMainActivity screen = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        AppUtils.log(screen, false, "Game", "before the crash");
        // Drops the activities started during setup, so the next started activity read after the
        // crash is the crash screen itself.
        shadowOf(screen).clearNextStartedActivities();

        // As the JVM does for an exception that no code catches, on any thread.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(new Thread("worker"), new IllegalStateException("boom"));

        assertTrue(screen.isFinishing());
        Intent crash = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnotherActivity.class.getName(), crash.getComponent().getClassName());
        String error = crash.getStringExtra("error");
        // The trace begins with the exception's toString and then a frame in this test class,
        // because the exception is created here.
        assertTrue(error, error.startsWith("java.lang.IllegalStateException: boom\n\tat crash.CrashHandlerTest."));

        AnotherActivity report = Robolectric.buildActivity(AnotherActivity.class, crash).setup().get();
        assertTrue(text(report, R.id.messageText).contains("\uD83D\uDE4F\uD83D\uDE4F\uD83D\uDE4F. "));
        String shown = text(report, R.id.errorText);
        // The shown text starts with the whole trace and ends with the line logged before the
        // crash, written as "tag: message" plus a newline.
        assertTrue(shown.startsWith(error));
        assertTrue(shown.endsWith("Game: before the crash\n"));

        report.findViewById(R.id.sendButton).performClick();
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The email body must be exactly the text on screen, trace and logs together.
        assertEquals(shown, email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void crashWithNoLogLinesShowsTheErrorAlone() {
        Intent crash = new Intent().putExtra("error", "java.lang.RuntimeException: early\n");
        AnotherActivity report = Robolectric.buildActivity(AnotherActivity.class, crash).setup().get();
        assertEquals("java.lang.RuntimeException: early\n", text(report, R.id.errorText));
    }
}
