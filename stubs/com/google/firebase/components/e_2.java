// Stand-in for Firebase ComponentContainer (components.e_2).
package com.google.firebase.components;

import java.util.Set;

public interface e_2 {
    /** get: the instance registered under the type, or null when there is none. */
    <T> T a(Class<T> type);

    /** setOf: every instance contributed to the set of the type (empty when none). */
    <T> Set<T> b(Class<T> type);
}
