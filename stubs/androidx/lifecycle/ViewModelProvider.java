package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for AndroidX ViewModelProvider: the ViewModels of one activity, kept per class. */
public class ViewModelProvider {
    private static final Map<Activity, Map<Class<?>, Object>> MODELS = new WeakHashMap<>();

    private final Activity activity;

    ViewModelProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity's instance of the class, made on first use with its public
     * (Application) constructor if it has one, else its no-argument constructor.
     */
    public <T> T get(Class<T> type) {
        synchronized (MODELS) {
            Map<Class<?>, Object> models = MODELS.computeIfAbsent(activity, key -> new HashMap<>());
            Object model = models.get(type);
            if (model == null) {
                model = create(type);
                models.put(type, model);
            }
            return type.cast(model);
        }
    }

    private <T> T create(Class<T> type) {
        try {
            try {
                return type.getConstructor(Application.class).newInstance(activity.getApplication());
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }
}
