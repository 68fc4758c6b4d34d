package com.google.firebase.p;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/** Default implementation of the {@link UserAgentPublisher} interface. */
public class c_2 implements UserAgentPublisher {

  private final String a;
  private final GlobalLibraryVersionRegistrar b;

  /** Builds the library info string from the given set of libraries. */
  c_2(Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar registrar) {
    // The fixed set is formatted once here, while the registrar's set is re-read on every
    // getUserAgent() call.
    this.a = toUserAgent(libraries);
    this.b = registrar;
  }

  /**
   * Joins entries as lib.getLibraryName() + "/" + lib.getVersion(), separated by single spaces. For
   * example, two entries give "x/1 y/2", and an empty set gives "".
   */
  private static String toUserAgent(Set<LibraryVersion> libraries) {
    StringBuilder info = new StringBuilder();
    for (Iterator<LibraryVersion> libIterator = libraries.iterator(); libIterator.hasNext(); ) {
      LibraryVersion lib = libIterator.next();
      info.append(lib.getLibraryName()).append('/').append(lib.getVersion());
      if (libIterator.hasNext()) {
        info.append(' ');
      }
    }
    return info.toString();
  }

  public static com.google.firebase.components.Component<UserAgentPublisher> component() {
    com.google.firebase.components.Component.Builder builder =
            com.google.firebase.components.Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(b_2.lambdaFactory$());
    return builder.build();
  }

  @Override
  public String getUserAgent() {
    // Appends the registrar's entries after a space only when there are any, so the result never
    // ends in a space.
    if (this.b.getRegisteredVersions().isEmpty()) {
      return this.a;
    }
    return this.a + ' ' + toUserAgent(b.getRegisteredVersions());
  }
}
