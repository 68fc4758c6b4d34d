/*
 * Loads and shows a full-screen app-open ad when the app's process comes to the foreground. The
 * constructor hooks this object into the activity callbacks, which track the activity to show on,
 * and into the process lifecycle, whose ON_START calls onStart. A loaded ad counts as available
 * for four hours. Showing is skipped while an ad is on screen or none is ready, and a load is
 * started instead. After the ad is dismissed, the reference is cleared and a new load begins.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.m;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.MainApplication;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
     private static final String LOG_TAG = "AppOpenManager";
     /**
      * Static, so it is shared across instances; the callback's b() sets it and its a() clears it.
      */
     private static boolean isShowingAd = false;
     private com.google.android.gms.ads.appopen.AppOpenAd appOpenAd  = null;
     private com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback;
     private final MainApplication application;
     private Activity currentActivity;
     /**
      * Time in milliseconds of the last successful load, read only by wasLoadedWithin.
      */
     private long loadTime = 0;
     private PreferencesStore prefs;

    public AppOpenManager(MainApplication application) {
         this.application = application;
         this.application.registerActivityLifecycleCallbacks(this);
         // Registers for activity callbacks and for ProcessLifecycleOwner's lifecycle events.
         ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
          prefs = new PreferencesStore(application.getApplicationContext());
     }

     private boolean wasLoadedWithin(long numHours) {
         // For four hours the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes and
         // one loaded 4 h ago does not.
         long dateDifference = (new Date()).getTime() - this.loadTime;
         long numMilliSecondsPerHour = 3600000;
         return (dateDifference < (numMilliSecondsPerHour * numHours));
     }


    private com.google.android.gms.ads.AdRequest createAdRequest(){
        return new com.google.android.gms.ads.AdRequest.Builder().build();

    }
    /** Request an ad. */
     public void loadAd() {
         if (isAdAvailable()) {
            return;
         }

        // A new callback is made for each load. On success it keeps the ad and stamps loadTime,
        // while the failure callback leaves appOpenAd unchanged.
        loadCallback =
                 new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                     @Override
                     public void a(m loadAdError) {
                     }

                     @Override
                     public void onAppOpenAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                         appOpenAd = ad;
                         loadTime = (new Date()).getTime();
                     }
                 };

         com.google.android.gms.ads.AdRequest  request = createAdRequest();

          com.google.android.gms.ads.appopen.AppOpenAd.load(
                 application,
                  "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                 request,
                 1,
                 loadCallback);
     }
     public boolean isAdAvailable() {
         // Check if ad exists and was loaded within the last four hours.
         return appOpenAd != null && wasLoadedWithin(4);
     }
     public void showAdIfAvailable() {

         // If an ad is already showing or none is available, load one instead.
         if (isShowingAd || !isAdAvailable()) {
             Log.d(LOG_TAG, "Can not show ad.");
             // Starting a load here lets a later start find an ad ready.
             loadAd();
             return;
         }

         Log.d(LOG_TAG, "Will show ad.");
         com.google.android.gms.ads.k fullScreenContentCallback =
                 new com.google.android.gms.ads.k() {
                     @Override
                     public void a() {
                         // Set the reference to null so isAdAvailable() returns false.
                         appOpenAd = null;
                         isShowingAd = false;

                         loadAd();
                     }

                     @Override
                     public void a(com.google.android.gms.ads.a_2 adError) {

                     }

                     @Override
                     public void b() {
                         // While this is true, further showAdIfAvailable calls take the load path
                         // instead of showing a second ad.
                         isShowingAd = true;
                     }
                 };
         // Shows on the activity last recorded by onActivityStarted or onActivityResumed.
         appOpenAd.a(currentActivity, fullScreenContentCallback);
     }

     @Override
     public void onActivityCreated(Activity activity, Bundle bundle) {}

     @Override
     public void onActivityStarted(Activity activity) {
         currentActivity = activity;
     }

     @Override
     public void onActivityResumed(Activity activity) {
      currentActivity = activity;
     }

     @Override public void onActivityStopped(Activity activity) {}

     @Override public void onActivityPaused(Activity activity) {}

     @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

     @Override
     public void onActivityDestroyed(Activity activity) {
         currentActivity = null;
     }



     /** Shows the app open ad on ON_START when no product id and no offline transaction are stored. */
     @OnLifecycleEvent(Lifecycle.Event.ON_START)
     public void onStart() {
         // Both values default to "" in PreferencesStore, so the ad is shown only while neither a
         // product id nor an offline transaction has been stored.
         if (prefs.getOfflineTransactionDetails().equals("") && prefs.getProductId().equals("")) {
             showAdIfAvailable();
             Log.d(LOG_TAG, "onStart");
         }
     }

}
