/*
 * Walks GameMainActivity's INTERNET permission flow. A held permission asks nothing and a missing
 * one is requested once. A denial with rationale shows a dialog that requests again, and a denial
 * without rationale is logged as denied forever and opens the app's settings page. answer plays
 * the system request screen's part, and assertOutcome reads the last log line and the
 * application's next started activity.
 */
package com.quanotra.basemodule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavia.memorychamp.GameMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import logs.LogCollector;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    private static final String INTERNET = Manifest.permission.INTERNET;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Answers the system's request screen, which hands the result to onRequestPermissionsResult. */
    private void answer(GameMainActivity screen, int result) {
        // The request shows up as a started activity with the platform's request-permissions
        // action, and its result is fed back with receiveResult.
        Intent system = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, system.getAction());
        // The extras use the keys under which the platform returns the requested names and their
        // results, one result per name.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{INTERNET})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(screen).receiveResult(system, Activity.RESULT_OK, answer);
        // Idling runs the handling that was posted, so its dialog or log line exists by the time
        // the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The outcome is logged, and the app's settings page opens unless all was granted. */
    private void assertOutcome(String flags, boolean settingsOpen) {
        // Only the newest log entry is checked: its start names the permission and its end carries
        // the two flags.
        String last = LogCollector.collect().get(LogCollector.collect().size() - 1);
        assertTrue(last, last.startsWith("PermssionStatus: \nINTERNET\n"));
        assertTrue(last, last.endsWith(flags));
        // Settings are started through the application, so the application's queue is checked
        // rather than the screen's.
        Intent settings = shadowOf(app).getNextStartedActivity();
        if (!settingsOpen) {
            assertNull(settings);
            return;
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.dravavia.memorychamp", settings.getDataString());
    }

    @Test
    public void heldPermissionAsksNothing() {
        shadowOf(app).grantPermissions(INTERNET);
        GameMainActivity screen = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void missingPermissionIsAskedOnceAndGrantingItOpensNoSettings() {
        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        GameMainActivity screen = controller.get();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(INTERNET, request.requestedPermissions[0]);

        // Pausing and resuming asks nothing new: the last request is still the very same object.
        controller.pause().resume();
        assertSame(request, shadowOf(screen).getLastRequestedPermission());

        // The permission is granted in the package state before the answer arrives, so the check
        // that follows sees it held.
        shadowOf(app).grantPermissions(INTERNET);
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertOutcome(" allPermissionsGranted [true] somePermissionsDeniedForever [false]", false);
    }

    @Test
    public void rationaleDialogAsksAgainAndDenialForeverOpensSettings() {
        GameMainActivity screen = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // With a rationale wanted, a denial leads to the explanation dialog rather than to
        // settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(INTERNET, true);
        answer(screen, PackageManager.PERMISSION_DENIED);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(screen.getString(com.quanotra.basemodule.R.string.permissionDialogTitle), title.getText().toString());
        PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        // Confirming the dialog made a second request, which is a new object.
        assertNotSame(first, again);

        // With the rationale off, a second denial counts as denied forever and opens this
        // package's details page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(INTERNET, false);
        answer(screen, PackageManager.PERMISSION_DENIED);
        assertOutcome(" allPermissionsGranted [false] somePermissionsDeniedForever [true]", true);
    }
}
