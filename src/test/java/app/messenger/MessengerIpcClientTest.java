/*
 * Tests MessengerIpcClient against a messenger service: answered requests, sends without a reply,
 * a service that cannot be bound, a reply timeout, and unbinding once the queue is idle. The
 * client works through its own executor and the main looper, so the tests move both along with
 * settle and await instead of blocking. Several tests replace the bound service with a Messenger
 * built inside the test.
 */
package app.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests through MessengerIpcClient to the messenger service that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final MessengerIpcClient client = MessengerIpcClient.getInstance(app);

	@Before
	public void bindRealServices() {
		// bindService then resolves the Intent against the manifest and binds the service itself
		System.setProperty("robolectric.bindRealServices", "true");
	}

	@After
	public void restore() {
		System.clearProperty("robolectric.bindRealServices");
	}

	@Test
	public void sendWithReplyCompletesWithTheServicesAnswer() throws Exception {
		Bundle data = new Bundle();
		data.putInt("a", 2);
		data.putLong("b", 40);
		Bundle reply = await(client.sendWithReply(7, data)).getResult();
		// The service must echo the request's what and add a and b under "sum": 2 + 40 gives 42.
		assertEquals(7, reply.getInt("what"));
		assertEquals(42, reply.getLong("sum"));
	}

	@Test
	public void sendNoReplySendsItsWhatAndCompletesWithNothing() throws Exception {
		List<Integer> received = new ArrayList<>();
		// Records each message's what and answers it on replyTo with the same what and arg1.
		Messenger answering = new Messenger(new Handler(Looper.getMainLooper(), message -> {
			received.add(message.what);
			try {
				message.replyTo.send(Message.obtain(null, message.what, message.arg1, 0));
			} catch (RemoteException e) {
				throw new AssertionError(e);
			}
			return true;
		}));
		// Binding to this component now returns the handler's binder instead of the service
		// declared in the manifest.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, "messenger.MessengerService"), answering.getBinder());
		Task<Void> task = await(client.sendNoReply(3, new Bundle()));
		assertTrue(task.isSuccessful());
		assertNull(task.getResult());
		// Exactly one message, with what 3, must reach the service.
		assertEquals(Arrays.asList(3), received);
	}

	@Test
	public void serviceThatCannotBeBoundFailsTheTask() throws Exception {
		// Makes binding for the request queue's action fail, which the task must report as an
		// IllegalStateException.
		shadowOf(app).declareActionUnbindable(RequestQueue.ACTION);
		Task<Bundle> task = await(client.sendWithReply(1, new Bundle()));
		assertTrue(task.getException() instanceof IllegalStateException);
	}

	@Test
	public void replyThatDoesNotComeInTimeFailsTheTask() throws Exception {
		// Takes every message and never replies, so only the timeout can complete the task.
		Messenger silent = new Messenger(new Handler(Looper.getMainLooper(), message -> true));
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, "messenger.MessengerService"), silent.getBinder());
		Task<Bundle> task = client.sendWithReply(1, new Bundle());
		// Two rounds of executor and looper work come before the clock moves; the task must still
		// be open afterwards.
		settle();
		settle();
		assertFalse(task.isComplete());
		// Moving the main looper's clock by exactly TIMEOUT_MILLIS must fire the timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RequestQueue.TIMEOUT_MILLIS));
		assertTrue(task.getException() instanceof TimeoutException);
	}

	@Test
	public void idleQueueUnbindsAndTheNextRequestStartsANewOne() throws Exception {
		await(client.sendWithReply(1, new Bundle()));
		// After one answered request, the queue must have unbound its single connection and left
		// none bound.
		List<ServiceConnection> first = shadowOf(app).getUnboundServiceConnections();
		assertEquals(1, first.size());
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

		assertTrue(await(client.sendWithReply(2, new Bundle())).isSuccessful());
		// The second request's connection, second in the unbound list, must be a new object rather
		// than the first one reused.
		assertNotSame(first.get(0), shadowOf(app).getUnboundServiceConnections().get(1));
	}

	/** Runs what the client's executor and the main looper hold until the task completes. */
	private <T> Task<T> await(Task<T> task) throws Exception {
		// Allows at most 20 settle rounds, so a task that never completes fails the assertion
		// instead of looping forever.
		for (int i = 0; i < 20 && !task.isComplete(); i++) {
			settle();
		}
		assertTrue(task.isComplete());
		return task;
	}

	private void settle() throws Exception {
		// Waits up to five seconds for an empty task on the client's executor, then runs the main
		// looper's pending messages, so work passed between the two moves forward one round.
		MessengerIpcClient.getExecutor(client).submit(() -> { }).get(5, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

}
