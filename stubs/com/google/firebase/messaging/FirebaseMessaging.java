// Stand-in for FirebaseMessaging: keeps subscribed topics in memory. Like a real request, a
// subscription reads the user agent and the heartbeat from the FirebaseApp's container.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {

    /** Heartbeat tag of this library. */
    public static final String HEARTBEAT_TAG = "fire-fcm";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();
    private String lastUserAgent;
    private HeartBeat lastHeartBeat;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Subscribes at once, in memory. */
    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
        FirebaseApp app = FirebaseApp.getInstance();
        UserAgentPublisher userAgent = app == null ? null : app.get(UserAgentPublisher.class);
        HeartBeatInfo heartBeat = app == null ? null : app.get(HeartBeatInfo.class);
        lastUserAgent = userAgent == null ? null : userAgent.getUserAgent();
        lastHeartBeat = heartBeat == null ? null : heartBeat.getHeartBeatCode(HEARTBEAT_TAG);
    }

    public synchronized Set<String> getTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }

    /** User agent sent with the last subscription; null when no FirebaseApp was initialized. */
    public synchronized String getLastUserAgent() {
        return lastUserAgent;
    }

    /** Heartbeat sent with the last subscription; null when no FirebaseApp was initialized. */
    public synchronized HeartBeat getLastHeartBeat() {
        return lastHeartBeat;
    }
}
