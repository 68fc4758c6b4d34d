package androidx.core.content;

import android.content.Context;

/** Stand-in for AndroidX ContextCompat: hands on to the framework Context. */
public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
