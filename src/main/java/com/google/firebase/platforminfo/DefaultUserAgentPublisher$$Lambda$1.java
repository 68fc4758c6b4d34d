package com.google.firebase.platforminfo;

/**
 * Component factory that creates a {@link DefaultUserAgentPublisher} from the registered libraries.
 */
final class DefaultUserAgentPublisher$$Lambda$1
    implements com.google.firebase.components.ComponentFactory {

  /**
   * Stateless, so one shared instance serves every registration.
   */
  private static final DefaultUserAgentPublisher$$Lambda$1 instance =
      new DefaultUserAgentPublisher$$Lambda$1();

  public static com.google.firebase.components.ComponentFactory lambdaFactory$() {
    return instance;
  }

  private DefaultUserAgentPublisher$$Lambda$1() {}

  /**
   * Combines every registered LibraryVersion with the instance returned by the static
   * GlobalLibraryVersionRegistrar.getInstance().
   */
  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return new DefaultUserAgentPublisher(
        container.setOf(LibraryVersion.class),
        GlobalLibraryVersionRegistrar
            .getInstance());
  }
}
