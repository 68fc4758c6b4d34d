package androidx.lifecycle;

/** Stand-in for AndroidX Observer: receives LiveData values. */
public interface s<T> {
    void a(T value);
}
