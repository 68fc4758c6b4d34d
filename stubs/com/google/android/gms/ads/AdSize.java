// Stand-in for play-services-ads AdSize: a banner size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** The predefined size the ad rows use (a medium rectangle, 300 x 250). */
    public static final AdSize m = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
