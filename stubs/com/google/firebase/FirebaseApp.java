// Stand-in for FirebaseApp: a component container holding the application Context and the
// project's own components (heartbeat DefaultHeartBeatInfo, user agent DefaultUserAgentPublisher,
// the app's library version).
package com.google.firebase;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FirebaseApp {

    private static FirebaseApp instance;

    private final Context context;
    /** Components registered under their type, and those that join the set of their type. */
    private final Map<Class<?>, Component<?>> single = new HashMap<>();
    private final Map<Class<?>, List<Component<?>>> sets = new HashMap<>();
    /** Instances made so far, one per component. */
    private final Map<Component<?>, Object> made = new HashMap<>();
    private final ComponentContainer container = new ComponentContainer() {
        @Override
        public <T> T get(Class<T> type) {
            return FirebaseApp.this.get(type);
        }

        @Override
        public <T> Set<T> setOf(Class<T> type) {
            Set<T> result = new LinkedHashSet<>();
            for (Component<?> component : sets.getOrDefault(type, Collections.emptyList())) {
                result.add(type.cast(instanceOf(component)));
            }
            return Collections.unmodifiableSet(result);
        }
    };

    private FirebaseApp(Context context) {
        this.context = context;
        add(com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo.component());
        add(com.google.firebase.platforminfo.DefaultUserAgentPublisher.component());
        add(com.google.firebase.platforminfo.LibraryVersionComponent.fromContext(
                "fire-app", FirebaseApp::versionName));
    }

    /**
     * Builds the app once; later calls return the same one. (A different
     * application context, as a new Robolectric test brings, gets a fresh app.)
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseApp(appContext);
        }
        return instance;
    }

    /** The app built by initializeApp(Context), or null before. */
    public static synchronized FirebaseApp getInstance() {
        return instance;
    }

    /** Reads from the container: the Context, or the instance registered under the type. */
    public synchronized <T> T get(Class<T> type) {
        if (type == Context.class) {
            return type.cast(context);
        }
        Component<?> component = single.get(type);
        return component == null ? null : type.cast(instanceOf(component));
    }

    private void add(Component<?> component) {
        if (component.isIntoSet()) {
            sets.computeIfAbsent(component.getType(), t -> new ArrayList<>()).add(component);
        } else {
            single.put(component.getType(), component);
        }
    }

    private synchronized Object instanceOf(Component<?> component) {
        Object value = made.get(component);
        if (value == null) {
            value = component.create(container);
            made.put(component, value);
        }
        return value;
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "unknown";
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }
}
