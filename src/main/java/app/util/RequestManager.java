package app.util;

import android.content.Context;

import p1.n_2;
import p1.o_2;

import q1.q_2;

/**
 * 通信を一括して行うための管理クラスです。
 *
 */
public class RequestManager {

	private static o_2 queue;

	private RequestManager() {
	}

	/**
	 * Returns a new object each call; only the static queue is shared.
	 */
	public static synchronized RequestManager getInstance() {
		return new RequestManager();
	}

	public o_2 getQueue(Context context) {
		// The first caller's application context builds the queue; later contexts are ignored.
		if (queue == null) {
			// アプリケーションコンテキストでキューを生成します。
			queue = q_2.a(context.getApplicationContext());
		}
		return queue;
	}

	public <T> void add(Context context, n_2<T> req) {
		getQueue(context).a(req);
	}

}
