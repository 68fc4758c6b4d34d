/*
 * Application entry point that sets up the app's services in onCreate. It publishes itself for
 * getInstance, configures the VPN SDK through initSdks, initializes Mobile Ads and starts the
 * app-open ad manager. The "vpn" notification channel is created before the NotificationConfig
 * that names it.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import c.a.i.m.c_2;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.c5;
import com.anchorfree.sdk.l6;
import com.anchorfree.sdk.m6;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.MobileAds;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.AppOpenManager;
import com.northghost.caketube.i;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {

    /**
     * Null until onCreate runs; AppHelper.killProcess relies on it.
     */
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        // A separate file from the one PreferencesStore uses.
        return this.getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSdks so that code reached during setup can already call getInstance.
        instance = this;

        initSdks();

        androidx.multidex.MultiDex.install(this);


             MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus status) {
          }
     });

     // No field is needed here, because the manager's constructor registers it for activity
     // callbacks and process lifecycle events, and those registrations keep it reachable.
     new AppOpenManager(this);
    }

    public void initSdks() {
        createNotificationChannel2();
        SharedPreferences prefs = getPreferences();
        List<l6> vpnSdks = new ArrayList<>();
        vpnSdks.add(c5.a());
        vpnSdks.add(i.a());
        vpnSdks.add(i.b());
        m6.a(vpnSdks, c_2.a);
        NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId("vpn")
                .build();
        m6.a(notificationConfig);
        m6.a(2);
    }

    private void createNotificationChannel2() {
        // Notification channels exist only from API 26, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Sample VPN";
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("vpn", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
