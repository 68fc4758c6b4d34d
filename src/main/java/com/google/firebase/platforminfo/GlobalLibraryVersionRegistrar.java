package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Process-wide registry of library versions that are not registered as components. */
public class GlobalLibraryVersionRegistrar {
  private static GlobalLibraryVersionRegistrar instance;

  private final Set<LibraryVersion> versions = new HashSet<>();

  public static synchronized GlobalLibraryVersionRegistrar getInstance() {
    if (instance == null) {
      instance = new GlobalLibraryVersionRegistrar();
    }
    return instance;
  }

  /** A snapshot of the registered versions. */
  public Set<LibraryVersion> getRegisteredVersions() {
    synchronized (versions) {
      return Collections.unmodifiableSet(new HashSet<>(versions));
    }
  }
}
