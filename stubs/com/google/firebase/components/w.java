// Stand-in for Firebase Lazy (components.w): asks its provider once, on the first get().
package com.google.firebase.components;

import com.google.firebase.n.b_2;

public class w<T> implements b_2<T> {

    private b_2<T> provider;
    private boolean done;
    private T value;

    public w(b_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (!done) {
            value = provider.get();
            provider = null;
            done = true;
        }
        return value;
    }
}
