/*
 * Checked exception that carries only a message string.
 */
package app.error;

/**
 * メッセージ付きの例外クラスです。
 *
 */
public class MessageException extends Exception {

	public MessageException(String msg) {
		super(msg);
	}

}
