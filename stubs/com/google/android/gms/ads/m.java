// Stand-in for play-services-ads LoadAdError (m): an AdError reported when a load fails.
package com.google.android.gms.ads;

public class m extends a_2 {
}
