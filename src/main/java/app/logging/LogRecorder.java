/*
 * Writes each recorded log entry as a new row through the shared log database's DAO.
 */
package app.logging;

import com.quanotra.basemodule.log.db.LogDatabase;

import app.model.LogEntry;

/**
 * ログをログデータベースに記録します。
 */
public class LogRecorder {

	/**
	 * ログを一行記録します。
	 *
	 * @param entry ログ
	 */
	public static void record(LogEntry entry) {
		LogDatabase.getInstance().logDao().insert(entry);
	}

}
