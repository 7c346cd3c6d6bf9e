package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers in preferences when each tag's heartbeat and the global heartbeat were last sent, so
 * that each is sent at most once a day.
 */
class HeartbeatStorage {

  private static final String PREFERENCES_NAME = "heartbeat_storage";
  private static final String GLOBAL_KEY = "global";
  private static final String SDK_KEY_PREFIX = "sdk:";
  private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

  private static HeartbeatStorage instance;

  private final SharedPreferences preferences;

  HeartbeatStorage(Context context) {
    preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  static synchronized HeartbeatStorage getInstance(Context context) {
    if (instance == null) {
      instance = new HeartbeatStorage(context.getApplicationContext());
    }
    return instance;
  }

  /** True when the tag's heartbeat was not sent in the day before millis; it then counts as sent. */
  synchronized boolean shouldSendSdkHeartbeat(String heartbeatTag, long millis) {
    return shouldSend(SDK_KEY_PREFIX + heartbeatTag, millis);
  }

  /** True when the global heartbeat was not sent in the day before millis; it then counts as sent. */
  synchronized boolean shouldSendGlobalHeartbeat(long millis) {
    return shouldSend(GLOBAL_KEY, millis);
  }

  private boolean shouldSend(String key, long millis) {
    if (preferences.contains(key) && millis - preferences.getLong(key, 0) < ONE_DAY_MILLIS) {
      return false;
    }
    preferences.edit().putLong(key, millis).apply();
    return true;
  }
}
