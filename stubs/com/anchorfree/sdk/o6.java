// Stand-in for the VPN SDK's client (o6): starts and stops the (pretend) VPN. While connected it
// shows an ongoing notification and reports android.net.TrafficStats deltas every second.
package com.anchorfree.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import c.a.i.m.b_2;
import c.a.i.m.f_2;
import c.a.i.p.o;

import com.anchorfree.vpnsdk.vpnservice.t2;

public class o6 {

    /** Id of the connection notification. */
    public static final int NOTIFICATION_ID = 3001;

    private static final long TICK_MS = 1000;

    // One VPN per process, whichever client started it.
    private static Context appContext;
    private static String country;
    private static Handler handler;
    private static Runnable ticker;
    private static long lastRx;
    private static long lastTx;

    private final VpnBackend backend = new VpnBackend();

    o6() {
    }

    /** The backend: login state and server countries. */
    public VpnBackend b() {
        return backend;
    }

    /** The country of the last start, or null. */
    public static String getCountry() {
        return country;
    }

    /**
     * Moves to CONNECTING_VPN now; on the main looper moves to CONNECTED, shows the notification,
     * starts the traffic reports and calls back with CONNECTED (or a failure if stopped first).
     */
    public void startVpn(Context context, String countryCode, b_2<t2> callback) {
        Context app = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        stopTicks();
        appContext = app;
        country = countryCode;
        m6.state = t2.CONNECTING_VPN;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (m6.state != t2.CONNECTING_VPN) {
                callback.a(new o("Connection cancelled"));
                return;
            }
            m6.state = t2.CONNECTED;
            showNotification(app, countryCode);
            startTicks();
            callback.a(t2.CONNECTED);
        });
    }

    /** Stops the traffic reports, removes the notification, moves to IDLE and says so. */
    public void stopVpn(b_2<t2> callback) {
        stopTicks();
        if (appContext != null) {
            appContext.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        }
        m6.state = t2.IDLE;
        callback.a(t2.IDLE);
    }

    private static void showNotification(Context app, String countryCode) {
        NotificationConfig config = m6.getNotificationConfig();
        String channel = config != null && config.getChannelId() != null
                ? config.getChannelId() : "vpn";
        String title = config != null && config.getTitle() != null ? config.getTitle() : "VPN";
        Notification notification = new Notification.Builder(app, channel)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(title)
                .setContentText(countryCode)
                .setOngoing(true)
                .build();
        app.getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification);
    }

    private static void startTicks() {
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        ticker = new Runnable() {
            @Override
            public void run() {
                long rx = TrafficStats.getTotalRxBytes();
                long tx = TrafficStats.getTotalTxBytes();
                long rxDelta = delta(lastRx, rx);
                long txDelta = delta(lastTx, tx);
                lastRx = rx;
                lastTx = tx;
                for (f_2 listener : m6.trafficListeners) {
                    listener.a(rxDelta, txDelta);
                }
                if (ticker == this) { // not stopped by a listener
                    handler.postDelayed(this, TICK_MS);
                }
            }
        };
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(ticker, TICK_MS);
    }

    /** Bytes since the previous reading; 0 when either reading is unsupported (negative). */
    private static long delta(long previous, long now) {
        return previous < 0 || now < 0 ? 0 : Math.max(0, now - previous);
    }

    private static void stopTicks() {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
            ticker = null;
        }
    }
}
