package com.google.firebase.m;

/** Tells which heartbeats are due for a library tag. */
public interface f_2 {
  a_2 a(String heartBeatTag);
}
