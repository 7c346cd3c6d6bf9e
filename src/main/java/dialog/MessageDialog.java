/*
 * Builds and shows an AlertDialog with a title, a message, a positive and a negative button.
 * configure and setCancelable change the labels, the focused button and whether the dialog can be
 * cancelled, and only take effect if called before show. Each button click reaches the caller's
 * listener with the button code first and the dialog second.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * タイトル、メッセージと二つのボタンを持つダイアログです。押されたボタンをリスナーに通知します。
 */
public class MessageDialog {

	/**
	 * ボタンのクリックを通知します。
	 */
	public interface OnClickListener {

		/**
		 * @param which 押されたボタン（DialogInterface.BUTTON_POSITIVE など）
		 * @param dialog ダイアログ
		 */
		void onClick(int which, DialogInterface dialog);
	}

	/**
	 * Without configure, the buttons use the platform's OK and Cancel strings and the positive
	 * button takes focus.
	 */
	private int positiveResId = android.R.string.ok;
	private int negativeResId = android.R.string.cancel;
	private int defaultButton = DialogInterface.BUTTON_POSITIVE;
	private boolean cancelable = true;

	public static MessageDialog newInstance() {
		return new MessageDialog();
	}

	/**
	 * @param positiveResId 肯定ボタンの文字列リソース
	 * @param negativeResId 否定ボタンの文字列リソース
	 * @param defaultButton フォーカスを持つボタン
	 * @return このダイアログ
	 */
	public MessageDialog configure(int positiveResId, int negativeResId, int defaultButton) {
		this.positiveResId = positiveResId;
		this.negativeResId = negativeResId;
		this.defaultButton = defaultButton;
		return this;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/**
	 * Passes the activity on as show's context, which meets show's need for an Activity.
	 */
	public void showDialog(Activity activity, String title, String message, OnClickListener listener) {
		show(activity, title, message, listener);
	}

	/**
	 * ダイアログを表示します。コンテキストはアクティビティでなければなりません。
	 * 表示はUIスレッドで行うので、どのスレッドから呼んでも構いません。
	 */
	public void show(Context context, String title, String message, OnClickListener listener) {
		((Activity) context).runOnUiThread(() -> {
			// Swaps the platform callback's order (dialog, button) into the listener's order
			// (button, dialog); both buttons share this one adapter and are told apart by which.
			DialogInterface.OnClickListener onClick = (dialog, which) -> listener.onClick(which, dialog);
			AlertDialog dialog = new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(message)
					.setPositiveButton(positiveResId, onClick)
					.setNegativeButton(negativeResId, onClick)
					.setCancelable(cancelable)
					.show();
			// The buttons exist only after show(), so focus is requested here; getButton gives
			// null for a button that was never set, so defaultButton should be one of the two set
			// above.
			dialog.getButton(defaultButton).requestFocus();
		});
	}

}
