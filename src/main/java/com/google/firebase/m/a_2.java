package com.google.firebase.m;

/** Which heartbeats are due for a tag: both, only the global one, only the SDK one, or none. */
public enum a_2 {
  NONE,
  SDK,
  GLOBAL,
  COMBINED
}
