/*
 * Decides which heartbeats are due for a library tag by asking a shared HeartBeatInfoStorage about
 * that tag's SDK heartbeat and the global one, then folding both answers into one HeartBeat value.
 * The component registration declares Context and the consumer set, which the factory reads to
 * call the first constructor; the storage is then reached through a provider on each query.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Reports SDK and global heartbeats using a lazily created {@link HeartBeatInfoStorage} store. */
public class DefaultHeartBeatInfo implements HeartBeatInfo {

  private static final ThreadFactory b =
      runnable -> new Thread(runnable, "heartbeat-information-executor");

  private Provider<HeartBeatInfoStorage> a;

  DefaultHeartBeatInfo(final Context applicationContext, Set<HeartBeatConsumer> heartBeatClients) {
    // The executor has no core threads and at most one, so its single thread ends after 30 idle
    // seconds.
    this(
        new Lazy(
            new Provider<HeartBeatInfoStorage>() {
              @Override
              public HeartBeatInfoStorage get() {
                return HeartBeatInfoStorage.getInstance(applicationContext);
              }
            }),
        heartBeatClients,
        new ThreadPoolExecutor(
            /* corePoolSize= */ 0,
            /* maximumPoolSize= */ 1,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            b));
  }

  DefaultHeartBeatInfo(
      final Provider<HeartBeatInfoStorage> storage, Set<HeartBeatConsumer> heartBeatClients,
      Executor readExecutor) {
    this.a = storage;
  }

  /**
   * Declares Context and the HeartBeatConsumer set as dependencies, as its factory reads them.
   */
  public static Component<HeartBeatInfo> component() {
    Component.Builder builder =
            Component.builder(HeartBeatInfo.class);

    builder.add(Dependency.required(Context.class));

    builder.add(Dependency.setOf(HeartBeatConsumer.class));

    builder.factory(DefaultHeartBeatInfo$$Lambda$4.lambdaFactory$());

    return builder.build();
  }

  @Override
  public HeartBeat getHeartBeatCode(String heartBeatTag) {
    // One timestamp serves both checks, so both records get the same time.
    long now = System.currentTimeMillis();


    // Each check records the time when due, so a second query within 24 hours gets NONE. A new tag
    // an hour later gets SDK, since only the global record is recent.
    boolean sdkHeartBeat = a.get().shouldSendSdkHeartBeat(heartBeatTag, now);
    boolean globalHeartBeat =
        a.get().shouldSendGlobalHeartBeat(now);

    if (sdkHeartBeat && globalHeartBeat) {
      return HeartBeat.COMBINED;
    } else if (globalHeartBeat) {
      return HeartBeat.GLOBAL;
    } else if (sdkHeartBeat) {
      return HeartBeat.SDK;
    } else {
      return HeartBeat.NONE;
    }
  }
}
