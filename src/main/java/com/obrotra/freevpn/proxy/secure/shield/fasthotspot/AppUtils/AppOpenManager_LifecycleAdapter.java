package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import androidx.lifecycle.h_2;
import androidx.lifecycle.l;
import androidx.lifecycle.q;

/** Lifecycle adapter that forwards ON_START events to {@link AppOpenManager#onStart()}. */

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.e_2 {
  final AppOpenManager appOpenManager;

  AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void a(l owner, h_2.a_2 event,
      boolean onAnyCalled, q logger) {
    final boolean hasLogger = logger != null;
    // When onAnyCalled is true, nothing is forwarded.
    if (onAnyCalled) {
      return;
    }

    if (event == h_2.a_2.ON_START) {
      // Without a logger the event is always forwarded; with a logger, only when
      // logger.a("onStart", 1) returns true.
      if (!hasLogger || logger.a("onStart", 1)) {
        appOpenManager.onStart();
      }
      return;
    }

  }
}
