package app.messenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeoutException;

/**
 * Binds the messenger service of this package, sends it each request as a Message (what, the id
 * in arg1, the data) and completes each request when the reply with its id arrives. A queue that
 * cannot bind, loses its service or waits too long for a reply fails all its requests; a queue
 * with nothing left to send or wait for unbinds. Either way it takes no more requests afterwards.
 */
final class RequestQueue implements ServiceConnection {

	/** Action of the Intent that binds the messenger service */
	static final String ACTION = "app.messenger.BIND";
	/** How long a request may wait for its reply */
	static final long TIMEOUT_MILLIS = 30_000;

	/** The client that owns this queue */
	private final MessengerIpcClient client;
	/** Requests not sent yet */
	private final Queue<Request<?>> waiting = new ArrayDeque<>();
	/** Sent requests waiting for their reply, by id */
	private final SparseArray<Request<?>> sent = new SparseArray<>();
	/** Receives the replies and runs the timeouts on the main thread */
	private final Handler handler = new Handler(Looper.getMainLooper(), this::onReply);
	/** Where the service sends its replies */
	private final Messenger replyTo = new Messenger(handler);
	/** Messenger of the service; null until the service is connected */
	private Messenger service;
	/** Whether bindService has been called and unbindService not yet */
	private boolean bound;
	/** Whether this queue takes no more requests */
	private boolean closed;

	/**
	 * Constructor for RequestQueue.
	 *
	 * @param service messenger of a service already connected, or null to bind the service on the
	 *                first request
	 */
	RequestQueue(MessengerIpcClient client, Messenger service) {
		this.client = client;
		this.service = service;
	}

	/** Queues the request; returns false if this queue takes no more requests. */
	synchronized boolean add(Request<?> request) {
		if (closed) {
			return false;
		}
		waiting.add(request);
		handler.postDelayed(() -> timeOut(request), TIMEOUT_MILLIS);
		if (service != null) {
			sendWaiting();
		} else if (!bound) {
			bound = true;
			Context context = MessengerIpcClient.getAppContext(client);
			Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
			if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
				failAll(new IllegalStateException("Cannot bind " + intent));
			}
		}
		return true;
	}

	@Override
	public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
		service = new Messenger(binder);
		sendWaiting();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		failAll(new IllegalStateException("Disconnected from " + name));
	}

	/** Sends the waiting requests on the client's executor. */
	private void sendWaiting() {
		MessengerIpcClient.getExecutor(client).execute(this::send);
	}

	private synchronized void send() {
		Request<?> request;
		while (service != null && (request = waiting.poll()) != null) {
			sent.put(request.id, request);
			Message message = Message.obtain(null, request.what, request.id, 0);
			message.setData(request.data);
			message.replyTo = replyTo;
			try {
				service.send(message);
			} catch (RemoteException e) {
				failAll(e);
			}
		}
	}

	/** Completes the request whose id the reply carries; unbinds once nothing is left. */
	private synchronized boolean onReply(Message reply) {
		Request<?> request = sent.get(reply.arg1);
		if (request != null) {
			sent.remove(reply.arg1);
			request.onReply(reply.getData());
		}
		if (waiting.isEmpty() && sent.size() == 0) {
			close();
		}
		return true;
	}

	private synchronized void timeOut(Request<?> request) {
		if (!request.completionSource.getTask().isComplete()) {
			failAll(new TimeoutException("No reply in time to " + request));
		}
	}

	private synchronized void failAll(Exception e) {
		for (Request<?> request : waiting) {
			request.fail(e);
		}
		for (int i = 0; i < sent.size(); i++) {
			sent.valueAt(i).fail(e);
		}
		waiting.clear();
		sent.clear();
		close();
	}

	/** Takes no more requests and unbinds the service. */
	private void close() {
		closed = true;
		service = null;
		if (bound) {
			bound = false;
			MessengerIpcClient.getAppContext(client).unbindService(this);
		}
	}

}
