// Stand-in for play-services-ads AdListener: callbacks of banners and interstitials.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** An ad was loaded (never happens here). */
    public void onAdLoaded() {
    }

    /** A shown ad was closed (never happens here). */
    public void onAdClosed() {
    }
}
