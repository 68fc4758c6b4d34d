// Stand-in for play-services-ads InitializationStatus (b0.b_2): carries nothing.
package com.google.android.gms.ads.b0;

public class b_2 {
}
