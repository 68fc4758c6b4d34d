package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX LifecycleRegistry: the lifecycle of one owner. The owner reports its
 * events with handleLifecycleEvent; every observer gets them through its generated
 * {@code <Observer>_LifecycleAdapter} (found by name), or directly when the observer is itself
 * a GeneratedAdapter. An observer added late first gets the events that bring it up to the current
 * state (unless made without catch-up, as the process lifecycle is).
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final boolean catchUp;
    private final Map<LifecycleObserver, GeneratedAdapter> adapters = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this(owner, true);
    }

    LifecycleRegistry(LifecycleOwner owner, boolean catchUp) {
        this.owner = owner;
        this.catchUp = catchUp;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        GeneratedAdapter adapter = observer instanceof GeneratedAdapter ? (GeneratedAdapter) observer : generatedAdapter(observer);
        adapters.put(observer, adapter);
        if (!catchUp) {
            return;
        }
        if (state.isAtLeast(State.CREATED)) {
            send(adapter, Event.ON_CREATE);
        }
        if (state.isAtLeast(State.STARTED)) {
            send(adapter, Event.ON_START);
        }
        if (state.isAtLeast(State.RESUMED)) {
            send(adapter, Event.ON_RESUME);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        adapters.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the state after the event and sends it to every observer. */
    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (GeneratedAdapter adapter : new ArrayList<>(adapters.values())) {
            send(adapter, event);
        }
        if (event == Event.ON_DESTROY) {
            adapters.clear();
        }
    }

    private void send(GeneratedAdapter adapter, Event event) {
        adapter.callMethods(owner, event, false, new MethodCallsLogger());
    }

    /** Instantiates {@code <package>.<ObserverClass>_LifecycleAdapter} with the observer. */
    private static GeneratedAdapter generatedAdapter(LifecycleObserver observer) {
        Class<?> type = observer.getClass();
        String pkg = type.getPackageName();
        String simple = pkg.isEmpty() ? type.getName() : type.getName().substring(pkg.length() + 1);
        String name = (pkg.isEmpty() ? "" : pkg + ".") + simple.replace('$', '_') + "_LifecycleAdapter";
        try {
            Constructor<?> constructor = Class.forName(name, true, type.getClassLoader()).getDeclaredConstructor(type);
            constructor.setAccessible(true);
            return (GeneratedAdapter) constructor.newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter " + name + " for " + type.getName(), e);
        }
    }
}
