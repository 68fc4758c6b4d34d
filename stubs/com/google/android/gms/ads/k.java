// Stand-in for play-services-ads FullScreenContentCallback (k).
package com.google.android.gms.ads;

public abstract class k {

    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void a(a_2 error) {
    }

    /** The ad was shown. */
    public void b() {
    }
}
