// Stand-in for play-services-ads AppOpenAd (w.a_2) and its load callback (w.a_2.a_3).
// No ad network here: every load reports failure at once, so no instance is ever made.
package com.google.android.gms.ads.w;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.m;

public abstract class a_2 {

    /** load: reports a failed load to the callback before returning. */
    public static void a(Context context, String adUnitId, AdRequest request, int orientation,
            a_3 callback) {
        if (callback != null) {
            callback.a(new m()); // no ad network, so no fill
        }
    }

    /** show in the activity, reporting to the full-screen callback. */
    public abstract void a(Activity activity, k callback);

    /** AppOpenAdLoadCallback. */
    public abstract static class a_3 {

        /** The load failed. */
        public void a(m error) {
        }

        /** The ad was loaded. */
        public void a(a_2 ad) {
        }
    }
}
