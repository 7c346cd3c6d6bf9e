package heartbeat;

/**
 * Reports which heartbeat kinds are due for a tag: none, the SDK one, the global one, or both as
 * COMBINED.
 */
public interface HeartbeatInfo {

  public enum HeartbeatCode {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    // Integer representation of the heartbeat code.
    private final int value;

    HeartbeatCode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  HeartbeatCode getHeartbeatCode(String heartbeatTag);
}
