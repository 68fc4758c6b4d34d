package com.google.firebase.m;

import android.content.Context;

import com.google.firebase.components.q;
import com.google.firebase.components.w;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Reports SDK and global heartbeats using a lazily created {@link g_2} store. */
public class d_2 implements f_2 {

  /**
   * Every worker thread gets this fixed name, so heartbeat reads are easy to spot in thread dumps.
   */
  private static final ThreadFactory b =
      runnable -> new Thread(runnable, "heartbeat-information-executor");

  /**
   * The store is only reached through this provider; each heartbeat call goes through get().
   */
  private com.google.firebase.n.b_2<g_2> a;

  d_2(final Context applicationContext, Set<e_2> heartBeatClients) {
    // Core size 0 and maximum 1 allow at most one reader thread, and it ends after 30 idle
    // seconds.
    this(
        new w(
            new com.google.firebase.n.b_2<g_2>() {
              @Override
              public g_2 get() {
                return g_2.a(applicationContext);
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

  d_2(
      final com.google.firebase.n.b_2<g_2> storage, Set<e_2> heartBeatClients,
      Executor readExecutor) {
    this.a = storage;
  }

  /**
   * Declares Context and the e_2 set as dependencies, matching what b_2 reads when it builds d_2.
   */
  public static com.google.firebase.components.d_2<f_2> a() {
    com.google.firebase.components.d_2.b_2 builder =
            com.google.firebase.components.d_2.a(f_2.class);

    builder.a(q.c(Context.class));

    builder.a(q.d(e_2.class));

    builder.a(b_2.a());

    return builder.b();
  }

  @Override
  public a_2 a(String heartBeatTag) {
    // One timestamp is taken so the SDK and global checks judge the same instant.
    long now = System.currentTimeMillis();


    boolean sdkHeartBeat = a.get().a(heartBeatTag, now);
    boolean globalHeartBeat =
        a.get().a(now);

    // Both store calls always run before this point; the pair of results maps to COMBINED, GLOBAL,
    // SDK or NONE.
    if (sdkHeartBeat && globalHeartBeat) {
      return a_2.COMBINED;
    } else if (globalHeartBeat) {
      return a_2.GLOBAL;
    } else if (sdkHeartBeat) {
      return a_2.SDK;
    } else {
      return a_2.NONE;
    }
  }
}
