package app.messenger;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;

/**
 * Process-wide client obtained through getInstance; each request gets an id from a shared counter
 * and joins the current RequestQueue.
 */
public final class MessengerIpcClient {

	/** The singleton instance of MessengerIpcClient */
	private static MessengerIpcClient instance;
	/** Queue that receives new requests */
	private RequestQueue requestQueue = new RequestQueue(this, null);
	/**
	 * Ids start at 1 and only grow, one per request; after Integer.MAX_VALUE the int wraps to
	 * negative.
	 */
	private int nextId = 1;
	/** Application context. */
	private final Context appContext;
	/** The {@link ScheduledExecutorService} instance of this client */
	private final ScheduledExecutorService executor;

	/** Constructor for MessengerIpcClient. */
	MessengerIpcClient(Context context, ScheduledExecutorService executor) {
		this.executor = executor;
		// Holds the application context, not the caller's, so the singleton keeps no Activity
		// alive.
		this.appContext = context.getApplicationContext();
	}

	/** Returns the application context of the given client. */
	static Context getAppContext(MessengerIpcClient client) {
		return client.appContext;
	}

	/** Retrieves the singleton instance of MessengerIpcClient. */
	public static synchronized MessengerIpcClient getInstance(Context context) {
		// Built once per process; later calls ignore their context argument.
		if (instance == null) {
			// Single-thread scheduler whose configuration cannot be changed
			ScheduledExecutorService executor =
					Executors.unconfigurableScheduledExecutorService(
							Executors.newScheduledThreadPool(
									/* corePoolSize= */ 1,
									new NamedThreadFactory("MessengerIpcClient")));
			instance = new MessengerIpcClient(context, executor);
		}
		return instance;
	}

	/** Returns the executor of the given client. */
	static ScheduledExecutorService getExecutor(MessengerIpcClient client) {
		return client.executor;
	}

	private synchronized int nextMessageId() {
		return nextId++;
	}

	/** Sends a request that expects no reply. */
	public Task<Void> sendNoReply(int what, Bundle data) {
		return enqueue(new NoReplyRequest(nextMessageId(), what, data));
	}

	public Task<Bundle> sendWithReply(int what, Bundle data) {
		return enqueue(new ReplyRequest(nextMessageId(), what, data));
	}

	/**
	 * Synchronized so that replacing the queue and adding to it act as one step for concurrent
	 * senders.
	 */
	private synchronized <T> Task<T> enqueue(Request<T> request) {

		if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
			Log.d("MessengerIpcClient", "Queueing " + request);
		}

		if (!requestQueue.add(request)) {
			// The current queue did not accept the request, so start a new one
			this.requestQueue = new RequestQueue(this, null);
			requestQueue.add(request);
		}

		return request.completionSource.getTask();
	}

}
