/*
 * Checks the update dialog's texts and what its two buttons do. showUpdate calls the dialog from a
 * worker thread and then idles the main looper, so the dialog must be posted to the UI thread
 * rather than shown directly. The negative button only closes the dialog. The positive button
 * opens the stored URL and leaves the rating state alone.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavia.memorychamp.GameMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.RateHelper;
import app.updatecheck.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * join waits for the worker to finish posting before the looper is idled. The idled looper
     * runs the posted show, so the latest dialog is the one just requested.
     */
    private static AlertDialog showUpdate(GameMainActivity screen, UpdateInfo info) throws Exception {
        // The update check may find the new version on its worker thread.
        Thread worker = new Thread(() -> DialogUtils.showUpdateDialog(screen, info));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void updateDialogShowsTheVersionAndItsButtonsAct() throws Exception {
        GameMainActivity screen = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // Clears the activities the menu started during its own setup, so the next started
        // activity can only come from the dialog.
        shadowOf(screen).clearNextStartedActivities();
        UpdateInfo info = new UpdateInfo();
        info.versionName = "2.0";
        info.url = "https://play.google.com/store/apps/details?id=com.dravavia.memorychamp";

        AlertDialog dialog = showUpdate(screen, info);
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Update available", title.getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("A new version '2.0' is available. Would you like to update now?", message.getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // "Later" must close the dialog without starting any activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The dialog is shown again because the earlier one was dismissed.
        dialog = showUpdate(screen, info);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(info.url, store.getDataString());
        // Updating is not rating, so the rate prompt is still offered.
        assertFalse(RateHelper.isRated(screen));
    }
}
