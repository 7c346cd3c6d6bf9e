/*
 * Static getters and setters for int and boolean settings kept in the private preference file
 * app_prefs, which is opened afresh from the Context on each call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * アプリの設定値を一つのプリファレンスファイルで読み書きします。
 */
public class PreferenceHelper {

	/** プリファレンスファイル名 */
	private static final String PREFS_NAME = "app_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	/**
	 * apply persists in the background; later reads in this process already see the new value.
	 */
	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

}
