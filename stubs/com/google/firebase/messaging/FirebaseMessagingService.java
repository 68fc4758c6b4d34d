// Stand-in for FirebaseMessagingService: a Service whose a(v) / b(token) the host calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** onMessageReceived. */
    public void a(v message) {
    }

    /** onNewToken. */
    public void b(String token) {
    }
}
