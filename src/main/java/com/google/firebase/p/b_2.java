package com.google.firebase.p;

import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

/** Component factory that creates a {@link c_2} from the registered libraries. */
final class b_2 implements com.google.firebase.components.ComponentFactory {

  /**
   * Stateless, so one shared instance serves every registration.
   */
  private static final b_2 a = new b_2();

  public static com.google.firebase.components.ComponentFactory lambdaFactory$() {
    return a;
  }

  private b_2() {}

  /**
   * Combines every registered LibraryVersion with the instance returned by the static
   * GlobalLibraryVersionRegistrar.getInstance().
   */
  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return new c_2(
        container.setOf(LibraryVersion.class),
        GlobalLibraryVersionRegistrar
            .getInstance());
  }
}
