/*
 * Shows user-facing feedback: error toasts, a rate-the-app dialog and an update dialog. Both
 * dialogs are set non-cancelable with a positive and a negative button. Their click lambdas route
 * to a private handler that opens a store or update URL with ACTION_VIEW, and only on the positive
 * button. Failures while opening the link go back through showError, which logs the message and
 * toasts it on the UI thread.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.updatecheck.UpdateInfo;

import com.quanotra.basemodule.R;

import app.prefs.RateHelper;

import app.dialog.RateDialog;
import app.dialog.UpdateDialog;

/**
 * ダイアログ関連のユーティリティを提供します。
 */
public class DialogUtils {

	/**
	 * ダイアログを閉じます。例外は無視します。
	 */
	public static void dismissSafely(DialogInterface dialog) {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				// 何もしない
			}
		}
	}

	public static String getRateTitle(Context context) {
		String name = (String) context.getResources().getText(R.string.app_name);
		return (String) context.getResources().getText(R.string.rate_title) + " " + name;
	}

	public static String getRateMessage(Context context) {
		String name = (String) context.getResources().getText(R.string.app_name);
		// Builds the start text, the app name in single quotes, a period, then the end text and a
		// final period, so an app named Foo reads "<start> 'Foo'. <end>.".
		return (String) context.getResources().getText(R.string.rate_message_start) + " '" + name + "'. "
				+ (String) context.getResources().getText(R.string.rate_message_end) + ".";
	}

	/**
	 * トーストでメッセージを表示します。
	 *
	 * @param context コンテキスト
	 * @param message メッセージ
	 */
	private static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * エラーメッセージを表示します。
	 *
	 * @param context コンテキスト
	 * @param messageId リソースID
	 */
	public static void showErrorResource(Context context, int messageId) {
		String message = context.getString(messageId);
		showError(context, message);
	}

	/**
	 * エラーメッセージを表示します。
	 *
	 * @param context コンテキスト
	 * @param message エラーメッセージ
	 */
	public static void showError(Context context, String message) {
		// 空メッセージはトーストを表示しません。
		if (message == null || message.isEmpty()) {
			return;
		}

		// Logged as a non-error under the Bulls tag, which becomes Bulls-Bulls in logcat, and
		// saved to the recorder; context must be an AppCompatActivity because of the cast below.
		AppUtils.log(context, false, "Bulls", message);

		// UIスレッドでトーストを表示します。
		((AppCompatActivity) context).runOnUiThread(
				() -> showToast(context, message));
	}

	/**
	 * アプリの評価を促すダイアログを表示します。
	 *
	 * @param context コンテキスト
	 */
	public static void showRateDialog(Context context) {

		RateDialog dlg = RateDialog.newInstance();
		dlg = dlg.configure(R.string.rate_positive, R.string.rate_negative, DialogInterface.BUTTON_POSITIVE);

		dlg.setCancelable(false);

		dlg.show(context, getRateTitle(context), getRateMessage(context),
				(which, dialog) -> handleRateClick(context, which, dialog));
	}

	/**
	 * 評価を促すダイアログのclickでの処理です。
	 *
	 * @param context コンテキスト
	 * @param which クリックされたボタン
	 */
	private static void handleRateClick(Context context, int which, Object dialog) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			try {
				// The rated flag is set only after startActivity returns, so a failure to open the
				// store leaves it unset and shows the exception message instead.
				Uri uri = StoreUtils.getStoreUri(context);
				// ストアアプリを開く
				context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				RateHelper.setRated(context, true);
			} catch (Exception e) {
				showError(context, e.getMessage());
			}
		}

	}

	//------------------------------------------------------------
	// 	Update
	//------------------------------------------------------------

	/**
	 * アップデートを促すダイアログ
	 *
	 * @param context コンテキスト
	 * @param updateInfo アップデート情報
	 */
	public static void showUpdateDialog(Context context, final UpdateInfo updateInfo) {
		UpdateDialog dlg = UpdateDialog.newInstance();
		dlg.configure(R.string.update_positive, R.string.update_negative, DialogInterface.BUTTON_POSITIVE);
		dlg.setCancelable(false);

		// The message is the start text, then the version name in single quotes, then the end
		// text; for example, versionName 2.1 gives "<start> '2.1' <end>".
		String title = context.getString(R.string.update_title);
		String message = context.getString(R.string.update_message_start) + " '"
				+ updateInfo.versionName + "' " + context.getString(R.string.update_message_end);
		dlg.show(context, title, message,
				(which, dialog) -> handleUpdateClick(updateInfo, context, which, dialog));
	}

	/**
	 * アップデートを促すダイアログのclickでの処理です。
	 *
	 * @param updateInfo アップデート情報
	 * @param context コンテキスト
	 * @param which クリックされたボタン
	 */
	private static void handleUpdateClick(UpdateInfo updateInfo, Context context,
			int which, Object object) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			try {
				// updateInfo.url is used as given; if parsing or starting the activity throws, its
				// message is toasted, and a null message shows nothing.
				Uri uri = Uri.parse(updateInfo.url);
				// ストアアプリを開く
				context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
				showError(context, e.getMessage());
			}
		}
	}

}
