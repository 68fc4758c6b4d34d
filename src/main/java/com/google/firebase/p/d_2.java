package com.google.firebase.p;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Process-wide registry of library versions that are not registered as components. */
public class d_2 {
  private static d_2 instance;

  private final Set<f_2> versions = new HashSet<>();

  public static synchronized d_2 b() {
    if (instance == null) {
      instance = new d_2();
    }
    return instance;
  }

  /** A snapshot of the registered versions. */
  public Set<f_2> a() {
    synchronized (versions) {
      return Collections.unmodifiableSet(new HashSet<>(versions));
    }
  }
}
