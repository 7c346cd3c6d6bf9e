/*
 * Gathers static helpers for connectivity checks, the app's signing-certificate hash, dp-to-pixel
 * conversion, quiet sleeps and logging. Logging flows through logWithLevel, which optionally hands
 * an entry to LogRecorder and then writes to logcat under a tag prefixed with "Bulls-". log,
 * logException and logEvent each funnel into it, and logEvent also calls reportEvent, which does
 * nothing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.ads.AdSettings;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.logging.LogRecorder;

import app.model.LogEntry;

/**
 * アプリケーション・ユーティリティを提供します。
 */
public class AppUtils {

	@SuppressLint("MissingPermission")
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null == connMgr) {
			return false;
		}

		boolean connected = false;
		// On API 23 and up the active network counts only if it reports both internet and
		// validated capabilities; any exception here drops to the older NetworkInfo path below
		// instead of failing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try {
				Network n = connMgr.getActiveNetwork();
				NetworkCapabilities nc = connMgr.getNetworkCapabilities(n);
				connected = (nc != null) && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
						&& nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
				return connected;
			} catch (Exception e) {
				// フォールバック
			}
		}


		NetworkInfo netinfo = connMgr.getActiveNetworkInfo();
		if (null == netinfo) {
			return false;
		}

		String typeName = netinfo.getTypeName();
		if (typeName == null || typeName.isEmpty()) {
			return false;
		}

		connected = false;

		boolean wifi = false;
		// Only WIFI or MOBILE type names, matched case-insensitively, can yield true; any other
		// type returns false even when it is connected.
		if (typeName.equalsIgnoreCase("WIFI")) {
			wifi = netinfo.isConnectedOrConnecting();
		}
		connected |= wifi;

		boolean mobile = false;
		if (typeName.equalsIgnoreCase("MOBILE")) {
			mobile = netinfo.isConnectedOrConnecting();
		}
		connected |= mobile;

		return connected;
	}

	public static String getSignatureHash(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);

			// Returns inside the loop, so only the first signature is hashed: a SHA-1 digest, then
			// Base64 text, where DEFAULT flags append a newline. An empty array or any exception
			// yields null, and an exception's stack is recorded under HashKeyError.
			for (Signature signature : info.signatures) {
				MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
				messageDigest.update(signature.toByteArray());
				return new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
			}

		} catch (Exception e) {
			String key = "HashKeyError";
			logException(context, true, key, e);
		}

		return null;

	}

	public static float dpToPx(float dp, Context context) {
		// Scales by density relative to 160 dpi; for example, on a 480 dpi screen 10 dp becomes 10
		// * 3 = 30 px.
		return dp * (context.getResources().getDisplayMetrics().densityDpi
				/ (float) DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * 文字列が空かどうかを返す。
	 *
	 * @param object 文字列
	 *
	 * @return true nullまたは空の場合 false それ以外の場合
	 */
	public static boolean isEmpty(String object) {
		if (object == null || object.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	public static void sleepQuietly(long millis) {
		try {
			// An interrupt just ends the sleep early, and the caller gets no sign that it
			// happened.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// ignored
		}
	}

	/**
	 * ログを出力し、記録します。
	 *
	 * @param context コンテキスト
	 * @param error エラーかどうか
	 * @param tag タグ
	 * @param message メッセージ
	 */
	public static void log(Context context, boolean error, String tag, String message) {
		logWithLevel(context, error, tag, message, true);
	}

	public static void logWithLevel(Context context, boolean error, String tag,
			String message, boolean save) {

		// save is false when logException logs each frame, so the recorder gets one combined entry
		// instead of one per frame.
		if (save) {
			LogRecorder.record(new LogEntry(tag, message, error));
		}

		try {
			tag = "Bulls-" + tag;
			if (error) {
				Log.e(tag, message);
			} else {
				Log.d(tag, message);
			}
		} catch (Exception e) {
			// ログ出力の失敗は無視する
		}
	}

	public static void logException(Context context, boolean error, String tag,
			Throwable throwable) {

		StackTraceElement[] element = throwable.getStackTrace();
		StringBuilder builder = new StringBuilder();
		// Each frame goes to logcat separately, while the builder joins them with newlines for the
		// single recorded entry below.
		for (StackTraceElement stackTrace : element) {
			String stackStr = stackTrace.toString();
			logWithLevel(context, error, tag, stackStr, false);
			builder.append(stackStr);
			builder.append("\n");
		}

		LogRecorder.record(new LogEntry(tag, builder.toString(), error));

	}

	public static void logEvent(Context context,
			String category, String event, boolean error) {
		log(context, error, category, event);

		reportEvent(context, category, event);
	}

	public static void reportEvent(Context context,
			String category, String event) {
		// 何もしない
	}

	public static void addTestDevices() {
		List<String> deviceIds = new ArrayList<>();

		deviceIds.add("TEST_DEVICE_ID_1");
		deviceIds.add("TEST_DEVICE_ID_2");
		deviceIds.add("TEST_DEVICE_ID_3");
		deviceIds.add("TEST_DEVICE_ID_4");
		deviceIds.add("TEST_DEVICE_ID_5");
		deviceIds.add("TEST_DEVICE_ID_6");

		AdSettings.addTestDevices(deviceIds);
	}

}
