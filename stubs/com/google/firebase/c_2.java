// Stand-in for FirebaseApp (c_2): a component container holding the application Context and
// the project's own components (heartbeat m.d_2, user agent p.c_2, the app's library version).
package com.google.firebase;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.components.d_2;
import com.google.firebase.components.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class c_2 {

    private static c_2 instance;

    private final Context context;
    /** Components registered under their type, and those that join the set of their type. */
    private final Map<Class<?>, d_2<?>> single = new HashMap<>();
    private final Map<Class<?>, List<d_2<?>>> sets = new HashMap<>();
    /** Instances made so far, one per component. */
    private final Map<d_2<?>, Object> made = new HashMap<>();
    private final e_2 container = new e_2() {
        @Override
        public <T> T a(Class<T> type) {
            return get(type);
        }

        @Override
        public <T> Set<T> b(Class<T> type) {
            Set<T> result = new LinkedHashSet<>();
            for (d_2<?> component : sets.getOrDefault(type, Collections.emptyList())) {
                result.add(type.cast(instanceOf(component)));
            }
            return Collections.unmodifiableSet(result);
        }
    };

    private c_2(Context context) {
        this.context = context;
        add(com.google.firebase.m.d_2.a());
        add(com.google.firebase.p.c_2.b());
        add(com.google.firebase.p.h_2.a("fire-app", c_2::versionName));
    }

    /**
     * initializeApp: builds the app once; later calls return the same one. (A different
     * application context, as a new Robolectric test brings, gets a fresh app.)
     */
    public static synchronized c_2 a(Context context) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new c_2(appContext);
        }
        return instance;
    }

    /** The app built by a(Context), or null before. */
    public static synchronized c_2 getInstance() {
        return instance;
    }

    /** Reads from the container: the Context, or the instance registered under the type. */
    public synchronized <T> T get(Class<T> type) {
        if (type == Context.class) {
            return type.cast(context);
        }
        d_2<?> component = single.get(type);
        return component == null ? null : type.cast(instanceOf(component));
    }

    private void add(d_2<?> component) {
        if (component.isIntoSet()) {
            sets.computeIfAbsent(component.getType(), t -> new ArrayList<>()).add(component);
        } else {
            single.put(component.getType(), component);
        }
    }

    private synchronized Object instanceOf(d_2<?> component) {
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
