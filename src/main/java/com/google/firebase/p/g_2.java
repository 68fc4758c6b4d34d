package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersion;

/**
 * A component factory that uses a {@link LibraryVersionComponent.VersionExtractor} to read the
 * version of a given library from the application context, then registers it as a
 * {@link LibraryVersion} component.
 */
final class g_2 implements com.google.firebase.components.ComponentFactory {

  /**
   * Stored as given and paired with the extracted version in LibraryVersion.create.
   */
  private final String a;
  private final LibraryVersionComponent.VersionExtractor<Context> b;

  private g_2(String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    this.a = libraryName;
    this.b = extractor;
  }

  public static com.google.firebase.components.ComponentFactory lambdaFactory$(
      String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    return new g_2(libraryName, extractor);
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
    // The extractor runs each time this factory creates a component, using the container's
    // Context.
    Context applicationContext = componentContainer.get(Context.class);
    return LibraryVersion.create(a, b.extract(applicationContext));
  }
}
