package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 非同期処理を実行します。
 *
 */
public class AsyncRunner {

	/** タスクの実行に使用するエグゼキューター */
	private final Executor executor;
	/** メインルーパーハンドラ */
	private final Handler handler;

	/**
	 * デフォルトコンストラクタ
	 * シングルスレッドで非同期タスクの実行を制御します。
	 */
	private AsyncRunner() {
		// Each instance owns one worker thread, so its tasks run one at a time in submission
		// order; this class never shuts it down.
		this.executor = Executors.newSingleThreadExecutor();
		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * インスタンスを作成する。
	 * @return AsyncRunner
	 */
	public static AsyncRunner create() {
		return new AsyncRunner();
	}

	/**
	 * バックグランド処理で非同期処理を実行する。
	 * UIスレッドでメソッドの実行結果のコールバックが実行される。
	 *
	 * @param <R> 戻り型
	 * @param task 実行するタスク
	 * @param callback 結果通知先のコールバック
	 */
	public <R> void execute(Callable<R> task, ResultCallback<R> callback) {
		executor.execute(() -> runAndDeliver(callback, task));

	}

	private void runAndDeliver(ResultCallback callback, Callable task) {
		// Posted before the task runs, so onStart reaches the main thread before onResult, though
		// the task may already be running.
		handler.post(callback::onStart);

		Object result;
		try {
			result = task.call();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure onResult gets null, so the callback still learns that the task ended.
			handler.post(() -> deliverResult(callback, null));
			return;
		}

		handler.post(() -> deliverResult(callback, result));
	}

	private static void deliverResult(ResultCallback callback, Object result) {
		callback.onResult(result);
	}

	/**
	 * 非同期タスクの結果通知に使用します。
	 */
	public interface ResultCallback<R> {

		/**
		 * 処理の開始を通知します。このメソッドはメインスレッドで実行されます。
		 */
		void onStart();

		/**
		 * 処理の結果を通知します。このメソッドはメインスレッドで実行されます。
		 *
		 * @param result 結果
		 */
		void onResult(R result);

	}
}
