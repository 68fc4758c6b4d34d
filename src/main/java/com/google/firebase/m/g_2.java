package com.google.firebase.m;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the time of the last SDK heartbeat per tag and of the last global heartbeat. A heartbeat
 * is due when none was recorded in the last 24 hours; a due heartbeat is recorded at once.
 */
class g_2 {
  private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;
  private static final String GLOBAL_KEY = "fire-global";
  private static g_2 instance;

  private final SharedPreferences preferences;

  private g_2(Context context) {
    this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  static synchronized g_2 a(Context context) {
    if (instance == null) {
      instance = new g_2(context.getApplicationContext());
    }
    return instance;
  }

  /** Whether the SDK heartbeat of this tag is due at {@code now}. */
  synchronized boolean a(String heartBeatTag, long now) {
    return due(heartBeatTag, now);
  }

  /** Whether the global heartbeat is due at {@code now}. */
  synchronized boolean a(long now) {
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
