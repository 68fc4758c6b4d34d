package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for AndroidX ProcessLifecycleOwner: the lifecycle of the whole app. It is CREATED from
 * the start, gets ON_START when the first activity starts and ON_STOP when the last one stops.
 * AppCompatActivity reports its starts and stops here (every activity of this app is one).
 * An observer added later gets only the events that follow: under Robolectric this object outlives
 * each test's Application, and the app adds its observer in Application.onCreate, where a stale
 * "started" from the previous test must not reach it.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this, false);
    private Application application;
    private int startedActivities;

    private ProcessLifecycleOwner() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Called from AppCompatActivity.onStart. */
    public void activityStarted(Activity activity) {
        if (activity.getApplication() != application) {
            // A new Application is a new process (under Robolectric: the next test in the same
            // JVM), so the activities counted for the old one no longer count.
            application = activity.getApplication();
            if (startedActivities > 0) {
                startedActivities = 0;
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        }
        if (++startedActivities == 1) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    /** Called from AppCompatActivity.onStop. */
    public void activityStopped(Activity activity) {
        if (activity.getApplication() == application && startedActivities > 0 && --startedActivities == 0) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
