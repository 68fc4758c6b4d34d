package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidX LiveData (with MutableLiveData's setValue): a value that its observers
 * receive while their owner is started (between ON_START and ON_STOP), until it is destroyed.
 * Used on the main thread.
 */
public class LiveData<T> {
    private final List<Binding> bindings = new CopyOnWriteArrayList<>();
    private T value;
    private int version; // 0 = never set

    /** The observer gets the current value when the owner starts, then every change. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Binding binding = new Binding(observer);
        bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
    }

    public void setValue(T newValue) {
        value = newValue;
        version++;
        for (Binding binding : bindings) {
            binding.deliver();
        }
    }

    public T getValue() {
        return value;
    }

    /** One observer bound to its owner's lifecycle, which sends it the owner's events. */
    private final class Binding implements LifecycleObserver, GeneratedAdapter {
        private final Observer<? super T> observer;
        private boolean active;
        private int seenVersion;

        Binding(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyCalled, MethodCallsLogger logger) {
            if (event == Lifecycle.Event.ON_START) {
                active = true;
                deliver();
            } else if (event == Lifecycle.Event.ON_STOP) {
                active = false;
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                active = false;
                bindings.remove(this);
            }
        }

        void deliver() {
            if (active && version > 0 && seenVersion != version) {
                seenVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
