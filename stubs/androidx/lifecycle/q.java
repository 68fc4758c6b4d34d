package androidx.lifecycle;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AndroidX MethodCallsLogger: one per event dispatch, so that a generated adapter
 * calls each observer method at most once for that event.
 */
public class q {
    private final Set<String> called = new HashSet<>();

    /** True the first time this method name and call type are seen. */
    public boolean a(String name, int type) {
        return called.add(name + "/" + type);
    }
}
