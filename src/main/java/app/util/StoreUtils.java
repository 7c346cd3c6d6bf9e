/*
 * Builds store links for the app. getStoreUri and getVendorUri each pick a web-store URL ending in
 * a numeric id read from preferences when isBlackBerry is true, and otherwise a Play Store details
 * URL for this package name.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.prefs.PreferenceHelper;

/**
 * ストアに関するユーティリティを提供します。
 */
public class StoreUtils {

	/**
	 * ストア側のアプリのURIを取得します。
	 */
	public static Uri getStoreUri(Context context) {
		String str;
		if (isBlackBerry()) {
			StringBuilder builder = new StringBuilder();
			builder.append("http://appworld.blackberry.com/webstore/content/");
			// Defaults to the free listing; a missing id is appended as -1.
			boolean free = PreferenceHelper.getBoolean(context, "KEY_Free", true);
			String key = free ? "KEY_FREE_ID" : "KEY_PAID_ID";
			int id = PreferenceHelper.getInt(context, key, -1);
			builder.append(id);
			str = builder.toString();
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append("https://play.google.com/store"
					+ "/apps/details?id=");
			// Uses the running package name, so each build with its own package links to its own
			// listing.
			builder.append(context.getPackageName());
			str = builder.toString();
		}

		return Uri.parse(str);
	}

	/**
	 * ベンダーページのURIを取得します。
	 * @return URI
	 */
	public static Uri getVendorUri(Context context) {
		String str;
		if (isBlackBerry()) {
			StringBuilder builder = new StringBuilder();
			builder.append("http://appworld.blackberry.com/webstore/content/");
			int id = PreferenceHelper.getInt(context, "BB_VENDOR_ID", -1);
			builder.append(id);
			str = builder.toString();
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append("https://play.google.com/store"
					+ "/apps/details?id=");
			builder.append(context.getPackageName());
			str = builder.toString();
		}
		return Uri.parse(str);
	}

	/**
	 * デバイスがBlackBerry製かどうかを判定します。
	 */
	public static boolean isBlackBerry() {
		String brand = android.os.Build.BRAND;
		String manufacturer = android.os.Build.MANUFACTURER;
		boolean isBlackberry;
		// True when the OS property is qnx and the manufacturer is RIM, or when the brand alone
		// matches; both comparisons of device fields ignore case.
		isBlackberry = "qnx".equals(System.getProperty("os.name"))
				&& "RIM".equalsIgnoreCase(manufacturer);
		isBlackberry |= "BlackBerry".equalsIgnoreCase(brand);
		return isBlackberry;
	}

}
