package com.google.firebase.heartbeatinfo;

/** Tells which heartbeats are due for a library tag. */
public interface HeartBeatInfo {
  /** Which heartbeats are due for a tag: both, only the global one, only the SDK one, or none. */
  enum HeartBeat {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }

  HeartBeat getHeartBeatCode(String heartBeatTag);
}
