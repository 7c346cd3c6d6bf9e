/*
 * Handles the fine location permission and copies the stored location into static latitude and
 * longitude fields shared by all instances. Once locationRequested is true, the first onResume of
 * an instance does one of two things. It starts location updates if they are wanted and permission
 * is held, or it requests the permission, showing a rationale dialog first if the user declined
 * before. Permission results with request code 34 and activity results with request code 1 are
 * handled here; other permission results go to the parent. Updates are stopped on pause, stop and
 * destroy.
 */
package com.quanotra.basemodule.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.DialogUtils;

import com.quanotra.basemodule.R;

class LocationPermissionActivity extends PermissionRequestActivity {
    private static final String TAG = "f";
    /**
     * Static and shared across instances; stays 0.0 until updateLocation finds a non-null
     * lastLocation.
     */
    protected static double latitude;
    protected static double longitude;
    /**
     * Static, so it outlives a single activity instance; it is also written into the saved-state
     * bundle.
     */
    protected static Location lastLocation;
    /**
     * Makes the permission and update check in onResume run only once per instance.
     */
    private boolean resumeHandled;
    protected boolean requestingUpdates = false;
    private String lastUpdatedTime = "";
    private boolean settingsDeclined;
    /**
     * Until this is true, onResume skips all location handling.
     */
    private boolean locationRequested;

    /**
     * Only fine location counts, so a grant of coarse location alone returns false.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");

            showRationale(R.string.permission_rationale);
        } else {
            Log.i(TAG, "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request previously.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    34);
        }
    }

    private void showRationale(int resourceRes) {
        // The rationale is shown as an error dialog built from the string resource.
        DialogUtils.showErrorResource(this, resourceRes);
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
    }

    private void stopLocationUpdates() {
    }


    private void updateLocation() {
        // A null location leaves the previous coordinates in place.
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
    }

    public void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the request whose log lines refer to location settings changes; result
        // codes other than OK and CANCELED are ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.i(TAG, "User agreed to make required location settings changes.");
                    break;
                case Activity.RESULT_CANCELED:
                    Log.i(TAG, "User chose not to make required location settings changes.");
                    // A refusal stops the wish for updates, records the refusal and falls back to
                    // whatever location is already stored.
                    requestingUpdates = false;
                    this.settingsDeclined = true;
                    updateLocation();
                    break;
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    protected void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == 34) {
            // An empty result array means the request was interrupted, not answered.
            if (grantResults.length <= 0) {

                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Updates start only if they were wanted before the grant.
                if (requestingUpdates) {

                    Log.i(TAG, "Permission granted, updates requested, starting location updates");
                    startLocationUpdates();
                }
            } else {
                // A denial shows the rationale dialog again.
                showRationale(R.string.permission_rationale);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressLint("MissingPermission")
    public void onResume() {
        super.onResume();
        if (!this.locationRequested) {
            return;
        }

        if (resumeHandled) {
            return;
        }
        resumeHandled = true;
        // Example: permission held and updates wanted means updates start. Permission missing
        // means a request is made, whatever requestingUpdates is. Permission held but updates not
        // wanted means neither. updateLocation runs in all three cases.
        if (requestingUpdates && hasLocationPermission()) {
            startLocationUpdates();
        } else if (!hasLocationPermission()) {
            requestLocationPermission();
        }
        updateLocation();
    }

    public void onSaveInstanceState(Bundle bundle) {
        // Stores the update flag, the location and the last update time under fixed keys before
        // the parent saves its own state.
        bundle.putBoolean("requesting-location-updates", requestingUpdates);
        bundle.putParcelable("location", lastLocation);
        bundle.putString("last-updated-time-string", lastUpdatedTime);
        super.onSaveInstanceState(bundle);
    }

    protected void onStop() {
        super.onStop();
        stopLocationUpdates();
    }

}
