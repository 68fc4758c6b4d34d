package com.google.firebase.platforminfo;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/** Default implementation of the {@link UserAgentPublisher} interface. */
public class DefaultUserAgentPublisher implements UserAgentPublisher {

  private final String javaSDKVersionUserAgent;
  private final GlobalLibraryVersionRegistrar gamesSDKRegistrar;

  /** Builds the library info string from the given set of libraries. */
  DefaultUserAgentPublisher(
      Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar registrar) {
    // The fixed set is formatted once here, while the registrar's set is re-read on every
    // getUserAgent() call.
    this.javaSDKVersionUserAgent = toUserAgent(libraries);
    this.gamesSDKRegistrar = registrar;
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
    builder.factory(DefaultUserAgentPublisher$$Lambda$1.lambdaFactory$());
    return builder.build();
  }

  @Override
  public String getUserAgent() {
    // Appends the registrar's entries after a space only when there are any, so the result never
    // ends in a space.
    if (this.gamesSDKRegistrar.getRegisteredVersions().isEmpty()) {
      return this.javaSDKVersionUserAgent;
    }
    return this.javaSDKVersionUserAgent + ' '
        + toUserAgent(gamesSDKRegistrar.getRegisteredVersions());
  }
}
