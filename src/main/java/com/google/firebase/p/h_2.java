package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.components.q;

/**
 * Helper class for creating components that register library version information.
 */
public class h_2 {

  /**
   * Reads a library version from an input, for example from a {@code Context}.
   */
  public interface a_2<T> {
    /**
     * g_2 calls this with the Context taken from the component container.
     */
    String a(T input);
  }

  /**
   * Builds a new library version component whose version is read from the {@code Context}.
   *
   * @param name name of the library to report
   * @param versionExtractor extractor for library version
   * @return a component for this library name, using the extracted version
   */
  public static com.google.firebase.components.d_2<?> a(
      String name, a_2<Context> versionExtractor) {
    // Context has to be declared here because g_2 asks the container for it.
    return com.google.firebase.components.d_2.b(f_2.class)
        .a(q.c(Context.class))
        .a(g_2.a(name, versionExtractor))
        .b();
  }

  /**
   * Builds a new library version component using a provided version.
   *
   * @param name name of the library to report
   * @param version version of the library to report
   * @return a component for this library name, using the given version
   */
  public static com.google.firebase.components.d_2<?> a(String name, String version) {
    // The f_2 value is built right here, so the version is fixed at registration and no Context is
    // needed.
    return com.google.firebase.components.d_2.a(f_2.a(name, version), f_2.class);
  }
}
