package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

/**
 * Component factory that creates a {@link DefaultHeartBeatInfo} from the container's context and
 * consumers.
 */
final class DefaultHeartBeatInfo$$Lambda$4 implements ComponentFactory {

  /**
   * Single shared instance; the factory keeps no state, so every registration reuses it.
   */
  private static final DefaultHeartBeatInfo$$Lambda$4 instance =
      new DefaultHeartBeatInfo$$Lambda$4();

  public static ComponentFactory lambdaFactory$() {
    return instance;
  }

  private DefaultHeartBeatInfo$$Lambda$4() {}

  /**
   * Reads exactly the two dependencies that DefaultHeartBeatInfo.component() declares.
   */
  @Override
  public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
    return new DefaultHeartBeatInfo(
        componentContainer.get(Context.class), componentContainer.setOf(HeartBeatConsumer.class));
  }
}
