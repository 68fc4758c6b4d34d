// Stand-in for play-services-ads AdError (a_2): an error that an ad reports.
package com.google.android.gms.ads;

public class a_2 {
}
