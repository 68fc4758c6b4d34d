// Stand-in for Firebase ComponentFactory (components.h_2): makes a component's instance.
package com.google.firebase.components;

public interface h_2 {
    /** create, reading its dependencies from the container. */
    Object a(e_2 container);
}
