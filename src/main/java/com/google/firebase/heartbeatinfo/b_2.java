package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

/**
 * Component factory that creates a {@link DefaultHeartBeatInfo} from the container's context and
 * consumers.
 */
final class b_2 implements ComponentFactory {

  /**
   * Single shared instance; the factory keeps no state, so every registration reuses it.
   */
  private static final b_2 instance = new b_2();

  public static ComponentFactory lambdaFactory$() {
    return instance;
  }

  private b_2() {}

  /**
   * Reads exactly the two dependencies that DefaultHeartBeatInfo.component() declares.
   */
  @Override
  public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
    return new DefaultHeartBeatInfo(
        componentContainer.get(Context.class), componentContainer.setOf(HeartBeatConsumer.class));
  }
}
