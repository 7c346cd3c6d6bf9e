package app.util;

import java.util.Date;

public class DateUtils {

	/**
	 * 日付{@code from}から日付{@code to}の差分日数を取得する。
	 *
	 * @param from 日付1
	 * @param to 日付2
	 * @return 差分日数
	 */
	public static long daysBetween(Date from, Date to) {
		long diff = to.getTime() - from.getTime();
		// Whole 24-hour blocks, truncated toward zero: 36 hours gives 1, minus 36 hours gives -1.
		return diff / (24 * 60 * 60 * 1000);
	}

}
