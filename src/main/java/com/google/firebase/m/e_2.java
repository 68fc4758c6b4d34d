package com.google.firebase.m;

/** Marks a library that consumes heartbeats; d_2 receives the set of them. */
public interface e_2 {}
