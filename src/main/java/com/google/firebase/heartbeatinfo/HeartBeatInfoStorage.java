package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the time of the last SDK heartbeat per tag and of the last global heartbeat. A heartbeat
 * is due when none was recorded in the last 24 hours; a due heartbeat is recorded at once.
 */
class HeartBeatInfoStorage {
  private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;
  private static final String GLOBAL_KEY = "fire-global";
  private static HeartBeatInfoStorage instance;

  private final SharedPreferences preferences;

  private HeartBeatInfoStorage(Context context) {
    this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  static synchronized HeartBeatInfoStorage getInstance(Context context) {
    if (instance == null) {
      instance = new HeartBeatInfoStorage(context.getApplicationContext());
    }
    return instance;
  }

  /** Whether the SDK heartbeat of this tag is due at {@code now}. */
  synchronized boolean shouldSendSdkHeartBeat(String heartBeatTag, long now) {
    return due(heartBeatTag, now);
  }

  /** Whether the global heartbeat is due at {@code now}. */
  synchronized boolean shouldSendGlobalHeartBeat(long now) {
    return due(GLOBAL_KEY, now);
  }

  private boolean due(String key, long now) {
    if (preferences.contains(key) && now - preferences.getLong(key, 0) < ONE_DAY_MILLIS) {
      return false;
    }
    preferences.edit().putLong(key, now).commit();
    return true;
  }
}
