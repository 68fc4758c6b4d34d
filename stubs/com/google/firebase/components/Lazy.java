// Stand-in for Firebase Lazy: asks its provider once, on the first get().
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class Lazy<T> implements Provider<T> {

    private Provider<T> provider;
    private boolean done;
    private T value;

    public Lazy(Provider<T> provider) {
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
