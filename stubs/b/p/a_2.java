package b.p;

import android.content.Context;

/** Stand-in for a one-time library install hook run at app start (likely MultiDex.install). */
public class a_2 {

    /** Nothing to install: here all classes are on the class path from the start. */
    public static void d(Context context) {
    }
}
