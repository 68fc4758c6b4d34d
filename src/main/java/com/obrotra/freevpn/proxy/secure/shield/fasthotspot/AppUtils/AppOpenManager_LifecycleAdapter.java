package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Lifecycle adapter that forwards ON_START events to {@link AppOpenManager#onStart()}. */

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager appOpenManager;

  AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAnyCalled, MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    // When onAnyCalled is true, nothing is forwarded.
    if (onAnyCalled) {
      return;
    }

    if (event == Lifecycle.Event.ON_START) {
      // Without a logger the event is always forwarded; with a logger, only when
      // logger.approveCall("onStart", 1) returns true.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        appOpenManager.onStart();
      }
      return;
    }

  }
}
