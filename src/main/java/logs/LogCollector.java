/*
 * Reads every stored log entry through the log database's DAO and turns each one into a single
 * "title: message" line.
 */
package logs;

import com.quanotra.basemodule.log.db.LogDatabase;

import java.util.ArrayList;
import java.util.List;

import app.model.LogEntry;

/**
 * 記録されたログを読み出します。
 */
public class LogCollector {

	/**
	 * 記録されたログを古い順に、一件一行（タグ: メッセージ）で返します。
	 *
	 * @return ログの行
	 */
	public static List<String> collect() {
		List<String> lines = new ArrayList<>();
		for (LogEntry entry : LogDatabase.getInstance().logDao().getAll()) {
			lines.add(entry.logTitle + ": " + entry.logMsg);
		}
		return lines;
	}

}
