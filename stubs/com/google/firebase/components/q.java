// Stand-in for Firebase Dependency (components.q): a type a component reads from the container,
// either as one required instance or as a set. The container resolves it when the factory asks.
package com.google.firebase.components;

public final class q {

    private q() {
    }

    /** required: one instance of the type. */
    public static q c(Class<?> type) {
        return new q();
    }

    /** setOf: the set of the type, which may be empty. */
    public static q d(Class<?> type) {
        return new q();
    }
}
