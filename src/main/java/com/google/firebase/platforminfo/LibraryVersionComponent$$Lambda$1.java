package com.google.firebase.platforminfo;

import android.content.Context;

/**
 * A component factory that uses a {@link LibraryVersionComponent.VersionExtractor} to read the
 * version of a given library from the application context, then registers it as a
 * {@link LibraryVersion} component.
 */
final class LibraryVersionComponent$$Lambda$1
    implements com.google.firebase.components.ComponentFactory {

  /**
   * Stored as given and paired with the extracted version in LibraryVersion.create.
   */
  private final String arg$1;
  private final LibraryVersionComponent.VersionExtractor<Context> arg$2;

  private LibraryVersionComponent$$Lambda$1(
      String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    this.arg$1 = libraryName;
    this.arg$2 = extractor;
  }

  public static com.google.firebase.components.ComponentFactory lambdaFactory$(
      String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    return new LibraryVersionComponent$$Lambda$1(libraryName, extractor);
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
    // The extractor runs each time this factory creates a component, using the container's
    // Context.
    Context applicationContext = componentContainer.get(Context.class);
    return LibraryVersion.create(arg$1, arg$2.extract(applicationContext));
  }
}
