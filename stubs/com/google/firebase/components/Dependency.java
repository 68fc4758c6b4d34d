// Stand-in for Firebase Dependency: a type a component reads from the container,
// either as one required instance or as a set. The container resolves it when the factory asks.
package com.google.firebase.components;

public final class Dependency {

    private Dependency() {
    }

    /** One instance of the type. */
    public static Dependency required(Class<?> type) {
        return new Dependency();
    }

    /** The set of the type, which may be empty. */
    public static Dependency setOf(Class<?> type) {
        return new Dependency();
    }
}
