// Stand-in for play-services-ads InterstitialAd. Nothing loads here: isLoaded() is always
// false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing loads here. */
    public void loadAd(AdRequest request) {
    }

    /** Never true here. */
    public boolean isLoaded() {
        return false;
    }

    /** Never loaded, so nothing is shown. */
    public void show() {
    }

    /** Never called back, as nothing loads. */
    public void setAdListener(AdListener listener) {
    }
}
