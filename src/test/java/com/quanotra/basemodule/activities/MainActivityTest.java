/*
 * Covers GameMainActivity's back, share and remove-ads actions: the rating prompt that back
 * raises, the store page it opens, the share chooser, and the toast shown when the page cannot
 * open. The back count and the rated state outlive each screen, so the several screens started in
 * one test share them.
 */
package com.quanotra.basemodule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavia.memorychamp.GameMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store page that the rating, share and remove-ads intents must all point to.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dravavia.memorychamp";

    @Before
    public void grantInternet() {
        // Held, so the menu's permission check asks nothing and starts no request screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    private static GameMainActivity start() {
        return Robolectric.buildActivity(GameMainActivity.class).setup().get();
    }

    /**
     * Returns the newest dialog after checking that it is showing, names the app in its title and
     * quotes the app name in its message.
     */
    private static AlertDialog rateDialog(GameMainActivity screen) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Rate " + screen.getAppName(), title.getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(" '" + screen.getAppName() + "'. "));
        return dialog;
    }

    @Test
    public void everySecondBackAsksForRatingAndRatingStopsIt() {
        GameMainActivity first = start();
        // First back: the screen closes at once and no dialog is raised.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        GameMainActivity second = start();
        // Second back, counted across screens: the prompt shows and the screen stays open.
        second.onBackPressed();
        assertFalse(second.isFinishing());
        rateDialog(second).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button, so the store intent has been started before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // Once the prompt has been answered, the next back on the same screen closes it.
        second.onBackPressed();
        assertTrue(second.isFinishing());

        // Rated: no screen asks again, however often back is pressed.
        for (int i = 0; i < 3; i++) {
            GameMainActivity next = start();
            next.onBackPressed();
            assertTrue(next.isFinishing());
        }
        // The latest dialog is still the one from the second screen, now dismissed, so none of the
        // three later screens showed a new one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void declinedPromptOnlyClosesAndBackViewNeverLeaves() {
        start().onBackPressed();
        GameMainActivity screen = start();
        // back(null) is the on-screen back view's handler; as the second back, it raises the
        // prompt here.
        screen.back(null);
        AlertDialog dialog = rateDialog(screen);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The back view leaves the screen open, while the system back right after closes it.
        screen.back(null);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // Not rated: the count starts again, so the second back after this asks again.
        start().onBackPressed();
        GameMainActivity later = start();
        later.onBackPressed();
        assertFalse(later.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsTheShareTextThroughAChooser() {
        GameMainActivity screen = start();
        screen.share(null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text greets, names the app in quotes and ends with a line leading to the store
        // page.
        assertTrue(text.startsWith("Hi!\n"));
        assertTrue(text.contains(" '" + screen.getAppName() + "'.\n\n"));
        assertTrue(text.endsWith("Get it here:\n" + STORE));
    }

    @Test
    public void removeAdsOpensTheVendorPageOrShowsTheError() {
        GameMainActivity screen = start();
        screen.removeAds(null);
        Intent vendor = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, vendor.getAction());
        assertEquals(STORE, vendor.getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so this call opens nothing and shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.removeAds(null);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
