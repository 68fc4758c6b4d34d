package com.google.firebase.p;

/** Publishes the user agent string made of the registered library versions. */
public interface i {
  String a();
}
