package heartbeat;

/** A component that takes part in heartbeats; registered as a set into {@link HeartbeatInfo}. */
public interface HeartbeatSubscriber {
}
