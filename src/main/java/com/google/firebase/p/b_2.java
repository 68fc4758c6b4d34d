package com.google.firebase.p;

/** Component factory that creates a {@link c_2} from the registered libraries. */
final class b_2 implements com.google.firebase.components.h_2 {

  /**
   * Stateless, so one shared instance serves every registration.
   */
  private static final b_2 a = new b_2();

  public static com.google.firebase.components.h_2 a() {
    return a;
  }

  private b_2() {}

  /**
   * Combines every registered f_2 with the instance returned by the static d_2.b().
   */
  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return new c_2(
        container.b(f_2.class),
        d_2
            .b());
  }
}
