package com.google.firebase.p;

import android.content.Context;

/**
 * A component factory that uses an {@link h_2.a_2} to read the version of a given library from the
 * application context, then registers it as a {@link f_2} component.
 */
final class g_2 implements com.google.firebase.components.h_2 {

  /**
   * Stored as given and paired with the extracted version in f_2.a.
   */
  private final String a;
  private final h_2.a_2<Context> b;

  private g_2(String libraryName, h_2.a_2<Context> extractor) {
    this.a = libraryName;
    this.b = extractor;
  }

  public static com.google.firebase.components.h_2 a(
      String libraryName, h_2.a_2<Context> extractor) {
    return new g_2(libraryName, extractor);
  }

  @Override
  public Object a(com.google.firebase.components.e_2 componentContainer) {
    // The extractor runs each time this factory creates a component, using the container's
    // Context.
    Context applicationContext = componentContainer.a(Context.class);
    return f_2.a(a, b.a(applicationContext));
  }
}
