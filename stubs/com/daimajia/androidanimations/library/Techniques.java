package com.daimajia.androidanimations.library;

/** Stand-in for the AndroidViewAnimations techniques: the one this app plays. */
public enum Techniques {
    Swing
}
