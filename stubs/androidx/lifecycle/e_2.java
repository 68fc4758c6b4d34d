package androidx.lifecycle;

/**
 * Stand-in for AndroidX GeneratedAdapter: the generated {@code <Observer>_LifecycleAdapter} that
 * forwards lifecycle events to the observer's annotated methods.
 */
public interface e_2 {
    void a(l owner, h_2.a_2 event, boolean onAnyCalled, q logger);
}
