// Stand-in for play-services-ads InitializationStatus: carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
