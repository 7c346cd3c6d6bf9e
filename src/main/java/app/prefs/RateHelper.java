/*
 * Keeps the RATED flag in PreferenceHelper's file; isRated reads false until setRated stores true,
 * and canRequestReview returns the opposite of isRated.
 */
package app.prefs;

import android.content.Context;

/**
 * アプリが評価済みかどうかのフラグを管理します。
 */
public class RateHelper {

	private static final String KEY_RATED = "RATED";

	public static boolean isRated(Context context) {
		return PreferenceHelper.getBoolean(context, KEY_RATED, false);
	}

	/**
	 * 評価済みのアプリには評価を求めません。
	 */
	public static boolean canRequestReview(Context context) {
		return !isRated(context);
	}

	public static void setRated(Context context, boolean rated) {
		PreferenceHelper.setBoolean(context, KEY_RATED, rated);
	}

}
