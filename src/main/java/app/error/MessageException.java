package app.error;

import t5.i_2;

/**
 * メッセージ付きの例外クラスです。
 *
 */
public class MessageException extends i_2 {

	/**
	 * Only a message constructor exists; no cause can be attached.
	 */
	public MessageException(String msg) {
		super(msg);
	}

}
