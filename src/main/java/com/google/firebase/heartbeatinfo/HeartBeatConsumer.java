package com.google.firebase.heartbeatinfo;

/** Marks a library that consumes heartbeats; DefaultHeartBeatInfo receives the set of them. */
public interface HeartBeatConsumer {}
