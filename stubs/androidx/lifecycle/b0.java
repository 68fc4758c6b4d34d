package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for AndroidX ViewModelProviders: one ViewModel per activity and class. */
public class b0 {
    private static final Map<Activity, Map<Class<?>, Object>> MODELS = new WeakHashMap<>();

    /** of(activity). */
    public static Provider a(Activity activity) {
        return new Provider(activity);
    }

    /** Stand-in for ViewModelProvider. */
    public static class Provider {
        private final Activity activity;

        Provider(Activity activity) {
            this.activity = activity;
        }

        /**
         * get: the activity's instance of the class, made on first use with its public
         * (Application) constructor if it has one, else its no-argument constructor.
         */
        public <T> T a(Class<T> type) {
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
}
