// Stand-in for Firebase ComponentFactory: makes a component's instance.
package com.google.firebase.components;

public interface ComponentFactory {
    /** Makes the instance, reading its dependencies from the container. */
    Object create(ComponentContainer container);
}
