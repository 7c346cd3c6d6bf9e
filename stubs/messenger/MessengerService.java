// Stand-in for the messenger service that app.messenger.MessengerIpcClient talks to.
package messenger;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Answers each request with its id (arg1) and a Bundle holding the request's {@code what} and the
 * sum of the numbers in its data.
 */
public class MessengerService extends Service {

	/** Receives the requests on the main thread */
	private final Messenger messenger =
			new Messenger(new Handler(Looper.getMainLooper(), this::answer));

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	private boolean answer(Message request) {
		Bundle data = request.getData();
		long sum = 0;
		for (String key : data.keySet()) {
			Object value = data.get(key);
			if (value instanceof Number) {
				sum += ((Number) value).longValue();
			}
		}
		Bundle result = new Bundle();
		result.putInt("what", request.what);
		result.putLong("sum", sum);
		Message reply = Message.obtain(null, request.what, request.arg1, 0);
		reply.setData(result);
		try {
			request.replyTo.send(reply);
		} catch (RemoteException e) {
			Log.w("MessengerService", "Cannot reply to " + request.arg1, e);
		}
		return true;
	}

}
