/*
 * Asks the user for runtime permissions and sends them to the app settings screen when any are
 * still missing. askPermission first checks whether the permissions are already held; if not, it
 * sets permissionRequested and starts a PermissionManager request with rationale enabled. The
 * rationale callback shows a message dialog whose positive button asks for the same permissions
 * again. The result callback logs every permission with both outcome flags and opens app settings
 * unless all were granted. onRequestPermissionsResult hands the system's answer to
 * PermissionManager.
 */
package com.quanotra.basemodule.activities;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import dialog.MessageDialog;

import permission.Permission;
import permission.PermissionManager;
import permission.PermissionRequest;
import permission.PermissionStatusListener;
import permission.PermissionUtils;

import com.quanotra.basemodule.R;

class PermissionRequestActivity extends AppCompatActivity implements PermissionStatusListener {

    /**
     * Set by askPermission just before it starts a request; nothing in this class clears it, so
     * every later askPermission call returns true without checking the permissions.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager receives the system's results here, with this activity as the target
        // that request(this, ...) was called with.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void requestPermissions(Permission... permissions) {
        // Both lambdas capture the same permissions array, so a retry from the rationale dialog
        // and the outcome log cover exactly the set first requested.
        PermissionManager.builder()
                .permissions(permissions)
                .withRationale(true)
                .onRationale(rationales -> onShowRationale(permissions, rationales))
                .onResult((allPermissionsGranted, somePermissionsDeniedForever) -> handlePermissionOutcome(permissions, allPermissionsGranted, somePermissionsDeniedForever))
                .request(this, null, null);
    }

    private void onShowRationale(final Permission[] permissions, PermissionRequest.Rationale rationales) {
        AppUtils.log(this, false, "PermssionStatus", "Show dialog.");
        showSettingsDialog(rationales, permissions);
    }

    private void openAppSettings() {
        PermissionUtils.openAppSettings(this.getPackageName());
    }

    /**
     * Logs each permission and both flags, reports the package name, then opens the app settings
     * screen unless all permissions were granted. The settings launch is posted with runOnUiThread
     * so it runs on the UI thread whichever thread delivers the result.
     */
    private void handlePermissionOutcome(final Permission[] permissions, boolean allPermissionsGranted, boolean somePermissionsDeniedForever) {
        // With two permissions A and B, denied but not forever, the logged text is "\nA\nB\n
        // allPermissionsGranted [false] somePermissionsDeniedForever [false]".
        StringBuilder sb = new StringBuilder("\n");
        for (Permission permission : permissions) {
            sb.append(permission.toString());
            sb.append("\n");
        }
        AppUtils.log(this, false, "PermssionStatus", sb.append(" allPermissionsGranted [").append(allPermissionsGranted).append("] somePermissionsDeniedForever [").append(somePermissionsDeniedForever).append("]").toString());
        AppUtils.reportEvent(this, "PkgName", this.getPackageName());

        // Settings open for any outcome other than all granted; somePermissionsDeniedForever is
        // only logged and does not change this choice.
        if (!allPermissionsGranted) {
            this.runOnUiThread(() -> openAppSettings());
        }
    }

    private void onSettingsDialogResult(final Permission[] permissions, int which, Object source) {
        // Only the positive button asks again; any other button leaves the request unanswered, and
        // permissionRequested stays true.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            requestPermissions(permissions);
        }
    }

    private void showSettingsDialog(PermissionRequest.Rationale rationales, final Permission... permissions) {
        StringBuilder sb = new StringBuilder();
        // The dialog text is the two message resources joined by a single newline.
        sb.append(getString(R.string.permissionMessage));
        sb.append("\n");
        sb.append(getString(R.string.permissionSettingsMessage));
        String message = sb.toString();
        MessageDialog.newInstance()
                .showDialog(this,
                        getString(R.string.permissionDialogTitle),
                        message,
                        (which, source) -> onSettingsDialogResult(permissions, which, source))
        ;
    }

    /**
     * Returns true when the permissions are already held or a request has already been started;
     * false means a request has just begun and its outcome arrives later through the callbacks.
     */
    public boolean askPermission(final Permission... permissions) {

        if (permissionRequested) {
            return true;
        }
        boolean result = PermissionUtils.hasPermissions(this, permissions);
        AppUtils.log(this, false, "PermssionStatus", "Permission status is: " + result);
        if (result) {
            return true;
        } else {
            permissionRequested = true;
            requestPermissions(permissions);
            return false;
        }

    }

    @Override
    public void onPermissionStatus(ArrayList<Permission> permissionsGranted, ArrayList<Permission> permissionsDenied, ArrayList<Permission> permissionsDeniedForever, ArrayList<Permission> permissionsAsked) {
        // Entries follow the order granted, denied, denied forever, asked; a permission that is in
        // both the granted and asked lists gets two entries.
        final List<String> resultList = new ArrayList<>();
        for (Permission permission : permissionsGranted) {
            resultList.add(permission.toString() + " [Granted]");
        }
        for (Permission permission : permissionsDenied) {
            resultList.add(permission.toString() + " [Denied]");
        }
        for (Permission permission : permissionsDeniedForever) {
            resultList.add(permission.toString() + " [DeniedForever]");
        }
        for (Permission permission : permissionsAsked) {
            resultList.add(permission.toString() + " [Asked]");
        }
    }


}
