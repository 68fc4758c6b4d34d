// Stand-in for play-services-ads MobileAds: initialisation has nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    /** Done at once, the listener hears so before this returns. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    /** With an app id: nothing to do. */
    public static void initialize(Context context, String appId) {
    }
}
