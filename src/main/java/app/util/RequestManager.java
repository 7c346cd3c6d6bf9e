/*
 * Lazily builds one Volley RequestQueue from the application context and shares it across every
 * RequestManager, since getInstance returns a new manager on each call but the queue field is
 * static.
 */
package app.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 通信を一括して行うための管理クラスです。
 *
 */
public class RequestManager {

	private static RequestQueue queue;

	private RequestManager() {
	}

	public static synchronized RequestManager getInstance() {
		return new RequestManager();
	}

	public RequestQueue getQueue(Context context) {
		if (queue == null) {
			// アプリケーションコンテキストでキューを生成します。
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return queue;
	}

	public <T> void add(Context context, Request<T> req) {
		getQueue(context).add(req);
	}

}
