package permission;

import java.util.ArrayList;

/**
 * 権限要求の結果を権限ごとに受け取ります。
 */
public interface PermissionStatusListener {

	/**
	 * @param permissionsGranted 許可された権限
	 * @param permissionsDenied 拒否された権限（再度尋ねられるもの）
	 * @param permissionsDeniedForever 今後尋ねないよう拒否された権限
	 * @param permissionsAsked 要求したすべての権限
	 */
	void onPermissionStatus(ArrayList<Permission> permissionsGranted, ArrayList<Permission> permissionsDenied,
			ArrayList<Permission> permissionsDeniedForever, ArrayList<Permission> permissionsAsked);

}
