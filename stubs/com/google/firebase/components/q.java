// Stand-in for Firebase Dependency (components.q): a type a component reads from the container,
// either as one required instance or as a set.
package com.google.firebase.components;

public final class q {

    private final Class<?> type;
    private final boolean set;

    private q(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    /** required: one instance of the type must be registered. */
    public static q c(Class<?> type) {
        return new q(type, false);
    }

    /** setOf: the set of the type, which may be empty. */
    public static q d(Class<?> type) {
        return new q(type, true);
    }

    public Class<?> getType() {
        return type;
    }

    public boolean isSet() {
        return set;
    }
}
