/*
 * Lists the permissions the app can request, each with its manifest name.
 */
package permission;

import android.Manifest;

/**
 * アプリが要求する権限です。
 */
public enum Permission {

	INTERNET(Manifest.permission.INTERNET);

	/** マニフェスト上の権限名 */
	public final String manifestName;

	Permission(String manifestName) {
		this.manifestName = manifestName;
	}

}
