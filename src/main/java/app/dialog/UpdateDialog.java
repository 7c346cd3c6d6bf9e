/*
 * Message dialog urging the user to update the app, obtained through newInstance.
 */
package app.dialog;

import dialog.MessageDialog;

/**
 * アップデートを促すダイアログです。
 */
public class UpdateDialog extends MessageDialog {

	public static UpdateDialog newInstance() {
		return new UpdateDialog();
	}

}
