/*
 * Holds one request's permissions and listeners, filled in by chained setters, then hands itself
 * to PermissionManager, which reads these fields again when the answer arrives.
 */
package permission;

import android.app.Activity;

import java.util.List;

/**
 * 一回の権限要求の内容です。PermissionManager.builder() で作り、request で要求します。
 */
public class PermissionRequest {

	/**
	 * 拒否されたものの、説明すれば再度尋ねられる権限です。
	 */
	public static class Rationale {

		public final List<Permission> permissions;

		Rationale(List<Permission> permissions) {
			this.permissions = permissions;
		}
	}

	public interface RationaleListener {
		void onRationale(Rationale rationale);
	}

	public interface ResultListener {
		void onResult(boolean allPermissionsGranted, boolean somePermissionsDeniedForever);
	}

	/**
	 * Starts as an empty array, so a request with no permissions set still has something to loop
	 * over.
	 */
	Permission[] permissions = new Permission[0];
	boolean withRationale;
	RationaleListener rationaleListener;
	ResultListener resultListener;
	/**
	 * Set by PermissionManager.request rather than by a setter, so it holds the listener or
	 * activity chosen when the request was sent.
	 */
	PermissionStatusListener statusListener;

	/**
	 * Keeps the given array, so the names are sent to the system in the order they are given here.
	 */
	public PermissionRequest permissions(Permission... permissions) {
		this.permissions = permissions;
		return this;
	}

	/**
	 * true のとき、再度尋ねられる拒否は結果ではなく onRationale に渡されます。
	 */
	public PermissionRequest withRationale(boolean withRationale) {
		this.withRationale = withRationale;
		return this;
	}

	public PermissionRequest onRationale(RationaleListener listener) {
		this.rationaleListener = listener;
		return this;
	}

	public PermissionRequest onResult(ResultListener listener) {
		this.resultListener = listener;
		return this;
	}

	/**
	 * 権限を要求します。結果はアクティビティの onRequestPermissionsResult から
	 * PermissionManager.onRequestPermissionsResult に渡されて届きます。
	 *
	 * @param activity 要求するアクティビティ
	 * @param statusListener 権限ごとの結果の通知先。null のときはアクティビティがそれであればアクティビティ
	 * @param requestCode リクエストコード。null のときは既定値
	 */
	public void request(Activity activity, PermissionStatusListener statusListener, Integer requestCode) {
		PermissionManager.request(activity, this, statusListener, requestCode);
	}

}
