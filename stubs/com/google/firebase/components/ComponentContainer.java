// Stand-in for Firebase ComponentContainer.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** The instance registered under the type, or null when there is none. */
    <T> T get(Class<T> type);

    /** Every instance contributed to the set of the type (empty when none). */
    <T> Set<T> setOf(Class<T> type);
}
