package androidx.lifecycle;

/** Stand-in for AndroidX LifecycleObserver: marks a class that can be added to a lifecycle (h_2.a). */
public interface k {
}
