// Stand-in for play-services-ads LoadAdError (m): an AdError reported when a load fails.
package com.google.android.gms.ads;

public class m extends a_2 {

    /** The code reported here: no ad network, so no fill. */
    public static final int NO_FILL = 3;

    public m(int code, String message) {
        super(code, message);
    }
}
