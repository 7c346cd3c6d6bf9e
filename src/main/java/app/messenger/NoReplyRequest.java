package app.messenger;

import android.os.Bundle;

/** A request whose Task completes with nothing once the service has answered it. */
final class NoReplyRequest extends Request<Void> {

	/** Constructor for NoReplyRequest. */
	NoReplyRequest(int id, int what, Bundle data) {
		super(id, what, data);
	}

	@Override
	void onReply(Bundle reply) {
		completionSource.trySetResult(null);
	}

}
