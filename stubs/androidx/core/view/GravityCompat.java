package androidx.core.view;

import android.view.Gravity;

/** Stand-in for AndroidX GravityCompat: the framework's relative gravity. */
public class GravityCompat {
    public static final int START = Gravity.START;
}
