package androidx.lifecycle;

/** Stand-in for AndroidX Lifecycle: observers can be added; LifecycleRegistry does the work. */
public abstract class h_2 {

    /** addObserver. */
    public abstract void a(k observer);

    /** Stand-in for Lifecycle.Event. */
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
