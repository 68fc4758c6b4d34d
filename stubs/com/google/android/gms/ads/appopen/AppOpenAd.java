// Stand-in for play-services-ads AppOpenAd and its AppOpenAdLoadCallback.
// No ad network here: every load reports failure at once, so no instance is ever made.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.m;

public abstract class AppOpenAd {

    /** Reports a failed load to the callback before returning. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        if (callback != null) {
            callback.a(new m()); // no ad network, so no fill
        }
    }

    /** show in the activity, reporting to the full-screen callback. */
    public abstract void a(Activity activity, k callback);

    public abstract static class AppOpenAdLoadCallback {

        /** The load failed. */
        public void a(m error) {
        }

        /** The ad was loaded. */
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }
    }
}
