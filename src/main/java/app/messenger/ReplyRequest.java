package app.messenger;

import android.os.Bundle;

/** A request whose Task completes with the Bundle of the service's reply. */
final class ReplyRequest extends Request<Bundle> {

	/** Constructor for ReplyRequest. */
	ReplyRequest(int id, int what, Bundle data) {
		super(id, what, data);
	}

	@Override
	void onReply(Bundle reply) {
		completionSource.trySetResult(reply);
	}

}
