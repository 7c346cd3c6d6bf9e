/*
 * Checks whether permissions are granted and opens the app's settings screen. hasPermissions
 * records the application context, and openAppSettings later starts the settings activity from it,
 * so hasPermissions must have run at least once before openAppSettings.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * 権限に関するユーティリティを提供します。
 */
public class PermissionUtils {

	/**
	 * 最後に権限を確認したコンテキストのアプリケーションコンテキスト。
	 * openAppSettings はこれで設定画面を開きます。
	 */
	private static Context appContext;

	/**
	 * すべての権限が許可されているかどうかを返します。
	 */
	public static boolean hasPermissions(Context context, Permission... permissions) {
		appContext = context.getApplicationContext();
		for (Permission permission : permissions) {
			// Stops at the first permission not granted; with no permissions passed, the loop is
			// skipped and the result is true.
			if (ContextCompat.checkSelfPermission(context, permission.manifestName) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * アプリの詳細設定画面を開きます。権限は hasPermissions で確認してから要求されるので、
	 * そのときのアプリケーションコンテキストを使います。
	 *
	 * @param packageName パッケージ名
	 */
	public static void openAppSettings(String packageName) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null));
		// This flag is required because the activity is started from an application context, not
		// from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}

}
