/*
 * Tests PermissionCompat with a framework Fragment attached to a Robolectric activity. A request
 * must go out as the platform's permission-request intent carrying the given names, and the
 * rationale answer must follow the package manager. A delegate, once set, sees each request first
 * and may take it. The delegate is static, so it is cleared after every test.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionCompatTest {

    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private Activity activity;
    private Fragment fragment;

    @Before
    public void addFragment() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new Fragment();
        // commitNow attaches the fragment immediately, so it already has an activity to start the
        // request from.
        activity.getFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    }

    @After
    public void removeDelegate() {
        PermissionCompat.setPermissionDelegate(null);
    }

    @Test
    public void requestsAndAnswersRationaleThroughTheFragment() {
        PermissionCompat.requestPermissions(fragment, CAMERA, 7);
        // The request must appear as an activity started for a result, with the
        // request-permissions action and the camera permission as its names.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        assertArrayEquals(CAMERA, request.intent.getStringArrayExtra(
                PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));

        // Starts out false and becomes true once the shadow package manager is told to show a
        // rationale for the camera permission.
        assertFalse(PermissionCompat.shouldShowRequestPermissionRationale(fragment, CAMERA[0]));
        shadowOf(activity.getPackageManager())
                .setShouldShowRequestPermissionRationale(CAMERA[0], true);
        assertTrue(PermissionCompat.shouldShowRequestPermissionRationale(fragment, CAMERA[0]));
    }

    @Test
    public void delegateIsAskedFirstAndMayTakeTheRequest() {
        Fragment[] asked = new Fragment[1];
        PermissionCompat.setPermissionDelegate((f, permissions, requestCode) -> {
            asked[0] = f;
            // The delegate takes only request code 1, so one test covers both outcomes.
            return requestCode == 1;
        });

        PermissionCompat.requestPermissions(fragment, CAMERA, 1);
        assertSame(fragment, asked[0]);
        // When the delegate returns true it takes the request, so no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        PermissionCompat.requestPermissions(fragment, CAMERA, 2);
        // The delegate declines code 2, so the normal request intent still goes out.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
