// Stand-in for play-services-ads OnInitializationCompleteListener (b0.c_2).
package com.google.android.gms.ads.b0;

public interface c_2 {
    void a(b_2 status);
}
