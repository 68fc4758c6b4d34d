// Stand-in for play-services-ads InterstitialAd. Nothing loads here: b() (isLoaded) is always
// false and c() (show) has nothing to show.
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

    /** isLoaded: never true here. */
    public boolean b() {
        return false;
    }

    /** show: never loaded, so nothing is shown. */
    public void c() {
    }

    /** setAdListener: never called back, as nothing loads. */
    public void a(AdListener listener) {
    }
}
