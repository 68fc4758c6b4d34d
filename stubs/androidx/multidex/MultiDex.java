package androidx.multidex;

import android.content.Context;

/** Stand-in for AndroidX MultiDex: its one-time install hook run at app start. */
public class MultiDex {

    /** Nothing to install: here all classes are on the class path from the start. */
    public static void install(Context context) {
    }
}
