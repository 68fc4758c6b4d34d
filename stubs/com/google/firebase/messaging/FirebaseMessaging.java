// Stand-in for FirebaseMessaging: keeps subscribed topics in memory. Like a real request, a
// subscription reads the user agent and the heartbeat from the FirebaseApp's container.
package com.google.firebase.messaging;

import com.google.firebase.c_2;
import com.google.firebase.m.a_2;
import com.google.firebase.m.f_2;
import com.google.firebase.p.i;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {

    /** Heartbeat tag of this library. */
    public static final String HEARTBEAT_TAG = "fire-fcm";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();
    private String lastUserAgent;
    private a_2 lastHeartBeat;

    private FirebaseMessaging() {
    }

    /** getInstance. */
    public static FirebaseMessaging b() {
        return INSTANCE;
    }

    /** subscribeToTopic: done at once, in memory. */
    public synchronized void a(String topic) {
        topics.add(topic);
        c_2 app = c_2.getInstance();
        i userAgent = app == null ? null : app.get(i.class);
        f_2 heartBeat = app == null ? null : app.get(f_2.class);
        lastUserAgent = userAgent == null ? null : userAgent.a();
        lastHeartBeat = heartBeat == null ? null : heartBeat.a(HEARTBEAT_TAG);
    }

    public synchronized Set<String> getTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }

    /** User agent sent with the last subscription; null when no FirebaseApp was initialized. */
    public synchronized String getLastUserAgent() {
        return lastUserAgent;
    }

    /** Heartbeat sent with the last subscription; null when no FirebaseApp was initialized. */
    public synchronized a_2 getLastHeartBeat() {
        return lastHeartBeat;
    }
}
