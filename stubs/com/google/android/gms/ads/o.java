// Stand-in for play-services-ads MobileAds (o): initialisation has nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.b0.c_2;

public final class o {

    private o() {
    }

    /** initialize: done at once, the listener hears so before this returns. */
    public static void a(Context context, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }

    /** initialize with an app id: nothing to do. */
    public static void a(Context context, String appId) {
    }
}
