/*
 * Uncaught-exception handler bound to one Activity: it prints the throwable's stack trace to a
 * string, passes it as the "error" extra to AnotherActivity and finishes the bound activity.
 */
package crash;

import android.app.Activity;
import android.content.Intent;

import com.quanotra.basemodule.forceclose.AnotherActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 捕捉されなかった例外でクラッシュ画面を開き、実行中の画面を閉じます。
 * プロセスは終了させません。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private final Activity activity;

	public CrashHandler(Activity activity) {
		this.activity = activity;
	}

	/**
	 * スタックトレースを "error" に入れてクラッシュ画面を開きます。
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		StringWriter trace = new StringWriter();
		// The printed trace includes any cause chain.
		throwable.printStackTrace(new PrintWriter(trace));

		Intent intent = new Intent(activity, AnotherActivity.class);
		intent.putExtra("error", trace.toString());
		activity.startActivity(intent);
		activity.finish();
	}

}
