// Stand-in for the VPN SDK's UnifiedSDK (m6): static entry point holding the process-wide VPN
// state, the client, the notification config and the traffic listeners.
package com.anchorfree.sdk;

import c.a.i.m.b_2;
import c.a.i.m.c_2;
import c.a.i.m.f_2;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.t2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class m6 {

    private static NotificationConfig notificationConfig;
    private static o6 client;
    static volatile t2 state = t2.IDLE;
    static final List<f_2> trafficListeners = new CopyOnWriteArrayList<>();

    private m6() {
    }

    /** Registers the transports (nothing to set up here), then tells the callback it is done. */
    public static void a(List<l6> transportConfigs, c_2 callback) {
        if (callback != null) {
            callback.complete();
        }
    }

    /** Keeps the config of the connection notification. */
    public static void a(NotificationConfig config) {
        notificationConfig = config;
    }

    /** Log level: nothing is logged here. */
    public static void a(int logLevel) {
    }

    /** Called before the client is made; its role is unknown, nothing to do here. */
    public static void a() {
    }

    /** Makes the client and keeps it. */
    public static synchronized o6 a(ClientInfo clientInfo) {
        client = new o6();
        return client;
    }

    /** The client made last, or null before any. */
    public static synchronized o6 b() {
        return client;
    }

    /** Reports the current VPN state at once. */
    public static void b(b_2<t2> callback) {
        callback.a(state);
    }

    /** Adds a traffic listener. */
    public static void a(f_2 listener) {
        if (!trafficListeners.contains(listener)) {
            trafficListeners.add(listener);
        }
    }

    /** Removes a traffic listener. */
    public static void b(f_2 listener) {
        trafficListeners.remove(listener);
    }

    public static NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
