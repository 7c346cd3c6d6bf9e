/*
 * Routes permission requests for framework Fragments through an implementation picked once, by SDK
 * level, in the static initializer. From API 23, requests and rationale queries go to the
 * Fragment's own methods. Below that, results come from PackageManager.checkPermission, delivered
 * later on the main thread, and the rationale is always false. An optional static delegate can
 * take over a request before the implementation sees it. Rationale queries never reach the
 * delegate.
 */
package app.permission;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

@Deprecated
public class PermissionCompat {

    /**
     * Api24PermissionImpl and Api15PermissionImpl add nothing, so API 24 and later behave like API
     * 23, and API 15 to 22 behave like the base implementation.
     */
    static final PermissionImpl impl;
    private static PermissionDelegate delegate;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            impl = new Api24PermissionImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new Api23PermissionImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            impl = new Api15PermissionImpl();
        } else {
            impl = new BasePermissionImpl();
        }
    }

    /** Sets the delegate that is offered each request before the platform; null removes it. */
    @Deprecated
    public static void setPermissionDelegate(PermissionDelegate permissionDelegate) {
        delegate = permissionDelegate;
    }

    @Deprecated
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        if (delegate != null) {
            // A true result means the delegate handled the request, so the platform never sees it;
            // false falls through to the implementation.
            if (delegate.tryHandleRequest(fragment, permissions, requestCode)) {
                return;
            }
        }
        impl.requestPermissions(fragment, permissions, requestCode);
    }

    @Deprecated
    public static boolean shouldShowRequestPermissionRationale(
            Fragment fragment, String permission) {
        return impl.shouldShowRequestPermissionRationale(fragment, permission);
    }

    @Deprecated
    public interface OnRequestPermissionsResultCallback {
        @Deprecated
        void onRequestPermissionsResult(
                int requestCode, String[] permissions, int[] grantResults
        );
    }

    @Deprecated
    public interface PermissionDelegate {
        @Deprecated
        boolean tryHandleRequest(Fragment fragment, String[] permissions, int requestCode);
    }

    interface PermissionImpl {

        void requestPermissions(Fragment fragment, String[] permissions, int requestCode);

        boolean shouldShowRequestPermissionRationale(Fragment fragment, String permission);

    }

    static class BasePermissionImpl implements PermissionImpl {

        @Override
        public void requestPermissions(
                final Fragment fragment, final String[] permissions, final int requestCode) {

            // Posting delivers the result after requestPermissions has returned and on the main
            // thread, instead of calling back synchronously.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int[] grantResults = new int[permissions.length];
                    Context context = fragment.getActivity();
                    // A fragment that is not attached to an activity gets every permission
                    // reported as denied.
                    if (context != null) {
                        PackageManager packageManager = context.getPackageManager();
                        String packageName = context.getPackageName();
                        for (int i = 0, length = permissions.length; i < length; i++) {
                            // Below API 23 permissions are decided at install time, so
                            // checkPermission already gives the final result.
                            grantResults[i] = packageManager.checkPermission(
                                    permissions[i], packageName);
                        }
                    } else {
                        Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
                    }
                    // The fragment must implement OnRequestPermissionsResultCallback; otherwise
                    // this cast throws ClassCastException inside the posted task.
                    OnRequestPermissionsResultCallback callback =
                            (OnRequestPermissionsResultCallback) fragment;
                    callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(Fragment fragment, String permission) {
            // Below API 23 there is no runtime prompt, so no rationale is ever needed.
            return false;
        }

    }

    static class Api15PermissionImpl extends BasePermissionImpl {

    }

    static class Api23PermissionImpl extends Api15PermissionImpl {

        @Override
        public void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
            fragment.requestPermissions(permissions, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(Fragment fragment, String permission) {
            return fragment.shouldShowRequestPermissionRationale(permission);
        }

    }

    static class Api24PermissionImpl extends Api23PermissionImpl {
    }

}
