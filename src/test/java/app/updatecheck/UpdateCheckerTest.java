/*
 * Runs the main menu's update check end to end against a local update-info server that serves JSON
 * files from a temporary folder. Each test first writes the server's answer with serve and,
 * optionally, a stored row with storeRow, and sets network state with online. It then starts the
 * menu and polls with waitFor, which idles the main looper between short sleeps, until the row in
 * the Room database or the shown dialog reaches the expected state. settle gives a fetch that must
 * not happen time to appear before asserting its absence. The system property set in setUp points
 * the checker at the server, and tearDown clears it.
 */
package app.updatecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.room.Room;

import com.dravavia.memorychamp.GameMainActivity;
import com.quanotra.basemodule.R;
import com.quanotra.basemodule.updatechecker.AppDataBase;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.util.AsyncRunner;
import updateserver.UpdateInfoServer;

/** The main menu's update check against the stand-in update-info server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * A last-check time 30 days back; the tests use it as a row stale enough for the menu to fetch
     * again.
     */
    private static final long OLD = System.currentTimeMillis() - 30 * DAY;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UpdateInfoServer server;
    private Context app;
    private UpdateInfoDao dao;

    @Before
    public void setUp() throws Exception {
        // The server answers from files in the temporary folder, so a test controls the response
        // by writing a file before starting the menu.
        server = new UpdateInfoServer(folder.getRoot(), 0);
        server.start();
        System.setProperty("updatecheck.url", server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed so the test can read the DAO synchronously while
        // polling.
        dao = Room.databaseBuilder(app, AppDataBase.class, "app-info").allowMainThreadQueries().build().updateInfoDao();
        // Every test starts online; noNetworkMeansNoCheck switches this off before starting the
        // menu.
        online(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("updatecheck.url");
        server.stop();
    }

    @Test
    public void staleRowFetchesSavesAndOffersTheNewVersion() throws Exception {
        // Version 2.0 is newer than the stored 1.0, so the menu should both save it and offer it.
        serve("{\"status\":\"ok\",\"appStore\":\"Store\",\"version\":\"2.0\",\"versionCode\":\"2\",\"url\":\"https://store.example/app\"}");
        storeRow(OLD);
        Activity menu = startMenu();

        // The dialog text quotes the version, so matching on '2.0' finds the update message.
        assertTrue("update dialog", waitFor(() -> dialogText("'2.0'") != null));
        assertTrue(waitFor(() -> "2.0".equals(dao.getLatest().versionName)));
        UpdateInfo row = dao.getLatest();
        assertEquals("https://store.example/app", row.url);
        assertEquals("Store", row.appStore);
        assertFalse(row.failed);
        // The saved row gets a fresh check time, well under a day old instead of the 30 days
        // stored.
        assertTrue(System.currentTimeMillis() - row.lastUpdateTime < DAY);

        // The positive button is found by its label rather than by an id.
        dialogView(v -> v instanceof Button && v.getText().toString().equals(app.getString(R.string.update_positive))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        // The menu may start other activities first, so the loop skips them until the store link's
        // ACTION_VIEW intent appears.
        while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction())) {
            opened = shadowOf(menu).getNextStartedActivity(); // the menu's own permission request
        }
        assertNotNull(opened);
        assertEquals("https://store.example/app", opened.getDataString());
    }

    @Test
    public void firstRunSeedsTheInstalledVersionAndFetchesNothing() throws Exception {
        // The server offers 2.0, but with no stored row the menu only records the installed 1.0
        // and must not fetch.
        serve("{\"status\":\"ok\",\"appStore\":\"Store\",\"version\":\"2.0\",\"versionCode\":\"2\",\"url\":\"u\"}");
        startMenu();

        assertTrue(waitFor(() -> dao.getLatest() != null));
        settle();
        UpdateInfo row = dao.getLatest();
        assertEquals("1.0", row.versionName);
        assertEquals("1", row.versionCode);
        assertFalse(row.shown);
        assertTrue(System.currentTimeMillis() - row.lastUpdateTime < DAY);
        assertNull(dialogText("'2.0'"));
    }

    @Test
    public void failedRequestMarksTheRowFailed() throws Exception {
        // No file for the package: the stand-in answers 404.
        storeRow(OLD);
        startMenu();

        // The stored version stays 1.0; only the failed flag changes.
        assertTrue(waitFor(() -> dao.getLatest().failed));
        assertEquals("1.0", dao.getLatest().versionName);
    }

    @Test
    public void statusNotOkLogsItsMessageAndSavesNothing() throws Exception {
        // An answer whose status is not ok carries its reason in error_msg, which is expected in
        // the log under this tag.
        serve("{\"status\":\"error\",\"error_msg\":\"no such app\"}");
        storeRow(OLD);
        startMenu();

        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("Bulls-CheckUpdateE").stream()
                .anyMatch(l -> "no such app".equals(l.msg))));
        settle();
        UpdateInfo row = dao.getLatest();
        assertEquals("1.0", row.versionName);
        // The stored row keeps its old check time, so nothing was written for the error answer.
        assertEquals(OLD, row.lastUpdateTime);
        assertFalse(row.failed);
    }

    @Test
    public void sameVersionIsSavedWithoutDialog() throws Exception {
        serve("{\"status\":\"ok\",\"appStore\":\"Store\",\"version\":\"1.0\",\"versionCode\":\"1\",\"url\":\"u\"}");
        storeRow(OLD);
        startMenu();

        // A raised check time shows the answer was saved even though its version equals the stored
        // one.
        assertTrue(waitFor(() -> dao.getLatest().lastUpdateTime > OLD));
        settle();
        assertEquals("Store", dao.getLatest().appStore);
        assertNull(dialogText("'1.0'"));
    }

    @Test
    public void noNetworkMeansNoCheck() throws Exception {
        serve("{\"status\":\"ok\",\"appStore\":\"Store\",\"version\":\"2.0\",\"versionCode\":\"2\",\"url\":\"u\"}");
        storeRow(OLD);
        // With no internet capability the menu must skip the check, so the row keeps OLD and no
        // dialog appears.
        online(false);
        startMenu();

        settle();
        UpdateInfo row = dao.getLatest();
        assertFalse(row.shown);
        assertEquals(OLD, row.lastUpdateTime);
        assertNull(dialogText("'2.0'"));
    }

    @Test
    public void backgroundTaskThatThrowsStillReportsItsEnd() throws Exception {
        List<Object> results = new ArrayList<>();
        // The task throws, yet the callback must still get onResult, here with null, so a caller
        // waiting for the end is not left hanging.
        AsyncRunner.create().execute(() -> {
            throw new IllegalStateException("database gone");
        }, new AsyncRunner.ResultCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(Object result) {
                results.add(result);
            }
        });
        assertTrue(waitFor(() -> !results.isEmpty()));
        assertNull(results.get(0));
    }

    private Activity startMenu() {
        // setup runs the activity through create, start and resume, which starts the update check.
        return Robolectric.buildActivity(GameMainActivity.class).setup().get();
    }

    private void serve(String json) throws Exception {
        // The file name is what the server answers for this app; without it the server replies
        // 404.
        Files.write(new File(folder.getRoot(), "memorychamp.json").toPath(), json.getBytes("UTF-8"));
    }

    private void storeRow(long lastUpdateTime) {
        UpdateInfo row = new UpdateInfo();
        row.source = "test";
        row.appStore = "Google Play Store";
        row.versionName = "1.0";
        row.versionCode = "1";
        row.url = "https://store.example/old";
        row.lastUpdateTime = lastUpdateTime;
        // The row is written synchronously on the test thread before the menu starts.
        dao.insertAndReturnId(row);
    }

    private void online(boolean on) {
        // The shadow replaces the active network's capabilities. Offline means a capability set
        // with neither INTERNET nor VALIDATED.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper, with short sleeps for the worker threads, until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The default limit is 10 seconds.
        return waitFor(10_000, condition);
    }

    /**
     * Each round drains the main looper's queue, tests the condition, then sleeps 20 ms so worker
     * threads can progress. A 10-second limit gives about 500 rounds, and false is returned only
     * when time runs out.
     */
    private static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Gives a fetch that should not happen time to show itself. */
    private static void settle() throws InterruptedException {
        // The condition never holds, so this always runs the full second, about 50 rounds of
        // idling.
        waitFor(1_000, () -> false);
    }

    private static TextView dialogText(String text) {
        // Substring match on any text view's text.
        return dialogView(v -> v.getText().toString().contains(text));
    }

    private static TextView dialogView(Predicate<TextView> wanted) {
        // Shown dialogs include dismissed ones, so only dialogs still showing are searched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), wanted) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A depth-first, pre-order search of the view tree that returns the first text view the
     * predicate accepts, or null.
     */
    private static TextView find(View view, Predicate<TextView> wanted) {
        if (view instanceof TextView && wanted.test((TextView) view)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
