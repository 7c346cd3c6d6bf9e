/*
 * Message dialog asking the user to rate the app; configure is narrowed to return RateDialog so
 * calls chain.
 */
package app.dialog;

import dialog.MessageDialog;

/**
 * アプリの評価を促すダイアログです。
 */
public class RateDialog extends MessageDialog {

	public static RateDialog newInstance() {
		return new RateDialog();
	}

	@Override
	public RateDialog configure(int positiveResId, int negativeResId, int defaultButton) {
		super.configure(positiveResId, negativeResId, defaultButton);
		return this;
	}

}
