package androidx.lifecycle;

import android.app.Activity;

/** Stand-in for AndroidX ViewModelProviders: one ViewModel per activity and class. */
public class ViewModelProviders {

    public static ViewModelProvider of(Activity activity) {
        return new ViewModelProvider(activity);
    }
}
