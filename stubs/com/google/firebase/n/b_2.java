// Stand-in for Firebase Provider (n.b_2): hands out a value on request.
package com.google.firebase.n;

public interface b_2<T> {
    T get();
}
