// Stand-in for play-services-ads AdSize: a banner size (no ad is ever laid out here).
package com.google.android.gms.ads;

public final class AdSize {

    /** The predefined size the ad rows use (a medium rectangle, 300 x 250). */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
