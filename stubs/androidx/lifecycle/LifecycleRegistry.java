package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidX LifecycleRegistry: the lifecycle of one owner. The owner reports its
 * events with handleLifecycleEvent; every observer gets them through its generated
 * {@code <Observer>_LifecycleAdapter} (found by name), or directly when the observer is itself
 * an e_2. An observer added late first gets the events that bring it up to the current state
 * (unless made without catch-up, as the process lifecycle is).
 */
public class LifecycleRegistry extends h_2 {
    private static final int DESTROYED = -1, INITIALIZED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final l owner;
    private final boolean catchUp;
    private final List<e_2> adapters = new CopyOnWriteArrayList<>();
    private int state = INITIALIZED;

    public LifecycleRegistry(l owner) {
        this(owner, true);
    }

    LifecycleRegistry(l owner, boolean catchUp) {
        this.owner = owner;
        this.catchUp = catchUp;
    }

    @Override
    public void a(k observer) {
        e_2 adapter = observer instanceof e_2 ? (e_2) observer : generatedAdapter(observer);
        adapters.add(adapter);
        if (!catchUp) {
            return;
        }
        if (state >= CREATED) {
            send(adapter, a_2.ON_CREATE);
        }
        if (state >= STARTED) {
            send(adapter, a_2.ON_START);
        }
        if (state >= RESUMED) {
            send(adapter, a_2.ON_RESUME);
        }
    }

    /** Moves to the state after the event and sends it to every observer. */
    public void handleLifecycleEvent(a_2 event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = CREATED; break;
            case ON_START: case ON_PAUSE: state = STARTED; break;
            case ON_RESUME: state = RESUMED; break;
            case ON_DESTROY: state = DESTROYED; break;
            default: break;
        }
        for (e_2 adapter : adapters) {
            send(adapter, event);
        }
        if (event == a_2.ON_DESTROY) {
            adapters.clear();
        }
    }

    private void send(e_2 adapter, a_2 event) {
        adapter.a(owner, event, false, new q());
    }

    /** Instantiates {@code <package>.<ObserverClass>_LifecycleAdapter} with the observer. */
    private static e_2 generatedAdapter(k observer) {
        Class<?> type = observer.getClass();
        String pkg = type.getPackageName();
        String simple = pkg.isEmpty() ? type.getName() : type.getName().substring(pkg.length() + 1);
        String name = (pkg.isEmpty() ? "" : pkg + ".") + simple.replace('$', '_') + "_LifecycleAdapter";
        try {
            Constructor<?> constructor = Class.forName(name, true, type.getClassLoader()).getDeclaredConstructor(type);
            constructor.setAccessible(true);
            return (e_2) constructor.newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter " + name + " for " + type.getName(), e);
        }
    }
}
