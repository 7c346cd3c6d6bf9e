/*
 * Sends permission requests through ActivityCompat and keeps each one, under its request code,
 * until the activity passes the system's answer to onRequestPermissionsResult. That method sorts
 * every asked permission into granted, denied or denied forever, then calls the request's
 * listeners. A new request with a code already pending replaces the pending one in the map.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 権限を要求し、その結果を要求ごとのリスナーに振り分けます。
 */
public class PermissionManager {

	private static final int DEFAULT_REQUEST_CODE = 100;

	/** 結果待ちの要求（リクエストコードごと） */
	private static final Map<Integer, PermissionRequest> pending = new HashMap<>();

	public static PermissionRequest builder() {
		return new PermissionRequest();
	}

	static void request(Activity activity, PermissionRequest request, PermissionStatusListener statusListener,
			Integer requestCode) {
		// When no listener is given, an activity that itself implements PermissionStatusListener
		// receives the per-permission status.
		if (statusListener == null && activity instanceof PermissionStatusListener) {
			statusListener = (PermissionStatusListener) activity;
		}
		request.statusListener = statusListener;
		int code = requestCode != null ? requestCode : DEFAULT_REQUEST_CODE;
		pending.put(code, request);

		String[] names = new String[request.permissions.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = request.permissions[i].manifestName;
		}
		ActivityCompat.requestPermissions(activity, names, code);
	}

	/**
	 * システムの結果を権限ごとに分け、状態リスナーに通知してから、説明が必要なら onRationale、
	 * そうでなければ onResult を呼びます。結果が空（操作の中断）のときは拒否として扱います。
	 */
	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults) {
		// Removing the entry means each answer is delivered once; an unknown or already handled
		// code is ignored.
		PermissionRequest request = pending.remove(requestCode);
		if (request == null) {
			return;
		}
		ArrayList<Permission> granted = new ArrayList<>();
		ArrayList<Permission> denied = new ArrayList<>();
		ArrayList<Permission> deniedForever = new ArrayList<>();
		ArrayList<Permission> asked = new ArrayList<>();
		List<String> names = Arrays.asList(permissions);
		for (Permission permission : request.permissions) {
			asked.add(permission);
			// Finds the permission by name instead of position, so the result order need not match
			// the request. A name that is absent (i is -1, as with empty arrays) falls through to
			// the refusal branches.
			int i = names.indexOf(permission.manifestName);
			if (i >= 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				granted.add(permission);
			} else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.manifestName)) {
				denied.add(permission);
			} else {
				deniedForever.add(permission);
			}
		}

		if (request.statusListener != null) {
			request.statusListener.onPermissionStatus(granted, denied, deniedForever, asked);
		}
		// When rationale is on and anything re-askable was refused, only onRationale runs.
		// Otherwise onResult gets "all granted", meaning both counts are equal (for example 1 of
		// 1), together with whether any permission was denied forever.
		if (request.withRationale && !denied.isEmpty()) {
			request.rationaleListener.onRationale(new PermissionRequest.Rationale(denied));
		} else {
			request.resultListener.onResult(granted.size() == asked.size(), !deniedForever.isEmpty());
		}
	}

}
