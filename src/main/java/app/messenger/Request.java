package app.messenger;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A request of {@link MessengerIpcClient}: its id, its {@code what} and its data, and the source of
 * the Task that completes when the reply with its id arrives.
 */
abstract class Request<T> {

	/** Id that the reply carries back */
	final int id;
	/** What the service is asked to do */
	final int what;
	/** Data sent with the request */
	final Bundle data;
	/** Source of the Task handed to the caller */
	final TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();

	/** Constructor for Request. */
	Request(int id, int what, Bundle data) {
		this.id = id;
		this.what = what;
		this.data = data;
	}

	/** Completes the Task with the data of the reply. */
	abstract void onReply(Bundle reply);

	/** Fails the Task unless it has completed already. */
	void fail(Exception e) {
		completionSource.trySetException(e);
	}

	@Override
	public String toString() {
		return "Request { what=" + what + " id=" + id + " }";
	}

}
