package com.google.firebase.m;

import android.content.Context;

import com.google.firebase.components.h_2;

/** Component factory that creates a {@link d_2} from the container's context and consumers. */
final class b_2 implements h_2 {

  /**
   * Single shared instance; the factory keeps no state, so every registration reuses it.
   */
  private static final b_2 a = new b_2();

  public static h_2 a() {
    return a;
  }

  private b_2() {}

  /**
   * Reads exactly the two dependencies that d_2.a() declares.
   */
  @Override
  public Object a(com.google.firebase.components.e_2 componentContainer) {
    return new d_2(
        componentContainer.a(Context.class), componentContainer.b(e_2.class));
  }
}
