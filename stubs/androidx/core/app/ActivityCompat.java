package androidx.core.app;

import android.app.Activity;

/** Stand-in for AndroidX ActivityCompat: hands on to the framework Activity. */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
