/*
 * Decides which heartbeats are due by asking HeartbeatStorage whether the per-tag heartbeat and
 * the global heartbeat should be sent at the current time. It is registered as a Firebase
 * component that needs a Context and a set of subscribers, and it creates the storage lazily on
 * first use.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

public class HeartbeatInfoImpl implements HeartbeatInfo {

  private final Set<HeartbeatSubscriber> subscribers;
  private final Executor executor;
  private static final ThreadFactory threadFactory = (Runnable r) ->
      new Thread(r, "heartbeat-information-executor");

  private Provider<HeartbeatStorage> storageProvider;

  private HeartbeatInfoImpl(Context context, Set<HeartbeatSubscriber> subscribers) {
    // The executor runs at most one thread, which ends after 30 seconds idle; queued tasks wait in
    // an unbounded queue.
    this(
        new Lazy<>(() -> createStorage(context)),
        subscribers,
        new ThreadPoolExecutor(
            /* corePoolSize= */ 0,
            /* maximumPoolSize= */ 1,
            /* keepAliveTime= */ 30L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            threadFactory));
  }

  /**
   * Takes the provider and executor directly, bypassing the lazy storage and thread pool built by
   * the private constructor.
   */
  HeartbeatInfoImpl(
      Provider<HeartbeatStorage> storageProvider,
      Set<HeartbeatSubscriber> subscribers,
      Executor executor) {
    this.storageProvider = storageProvider;
    this.subscribers = subscribers;
    this.executor = executor;
  }

  public static Component<HeartbeatInfo> component() {
    return Component.builder(HeartbeatInfo.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.setOf(HeartbeatSubscriber.class))
        .factory(container -> new HeartbeatInfoImpl(container.get(Context.class), container.setOf(HeartbeatSubscriber.class)))
        .build();
  }
  
  private static HeartbeatStorage createStorage(Context context) {
    return HeartbeatStorage.getInstance(context);
  }

  @Override
  public HeartbeatCode getHeartbeatCode(String heartbeatTag) {
    // Both checks run on every call with one shared timestamp before the code is chosen; e.g. tag
    // due and global not due gives SDK.
    long now = System.currentTimeMillis();
    boolean tagShouldSend =
        storageProvider.get().shouldSendSdkHeartbeat(heartbeatTag, now);
    boolean globalShouldSend = storageProvider.get().shouldSendGlobalHeartbeat(now);
    if (tagShouldSend && globalShouldSend) {
      return HeartbeatCode.COMBINED;
    } else if (globalShouldSend) {
      return HeartbeatCode.GLOBAL;
    } else if (tagShouldSend) {
      return HeartbeatCode.SDK;
    }
    return HeartbeatCode.NONE;
  }
}
