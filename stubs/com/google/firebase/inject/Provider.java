// Stand-in for Firebase Provider (com.google.firebase.inject.Provider): hands out a value on
// request.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
