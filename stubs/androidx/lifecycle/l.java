package androidx.lifecycle;

/** Stand-in for AndroidX LifecycleOwner: something that has a lifecycle. */
public interface l {
    h_2 getLifecycle();
}
