package androidx.lifecycle;

/** Stand-in for AndroidX Observer: receives LiveData values. */
public interface Observer<T> {
    void onChanged(T value);
}
