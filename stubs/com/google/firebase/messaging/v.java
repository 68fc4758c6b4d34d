// Stand-in for Firebase RemoteMessage (v): a push message's data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class v {

    private final Map<String, String> data;

    public v(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(
                data == null ? new HashMap<>() : new HashMap<>(data));
    }

    /** getData. */
    public Map<String, String> g() {
        return data;
    }
}
