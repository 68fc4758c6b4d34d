package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Helper class for creating components that register library version information.
 */
public class LibraryVersionComponent {

  /**
   * Reads a library version from an input, for example from a {@code Context}.
   */
  public interface VersionExtractor<T> {
    /**
     * Called with the Context taken from the component container.
     */
    String extract(T input);
  }

  /**
   * Builds a new library version component whose version is read from the {@code Context}.
   *
   * @param name name of the library to report
   * @param versionExtractor extractor for library version
   * @return a component for this library name, using the extracted version
   */
  public static Component<?> fromContext(
      String name, VersionExtractor<Context> versionExtractor) {
    // Context has to be declared here because the factory asks the container for it.
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(LibraryVersionComponent$$Lambda$1.lambdaFactory$(name, versionExtractor))
        .build();
  }

  /**
   * Builds a new library version component using a provided version.
   *
   * @param name name of the library to report
   * @param version version of the library to report
   * @return a component for this library name, using the given version
   */
  public static Component<?> create(String name, String version) {
    // The value is built right here, so the version is fixed at registration and no Context is
    // needed.
    return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
  }
}
