// Stand-in for Firebase's push message (com.google.firebase.messaging.RemoteMessage): no push
// service can deliver here. It carries the data map, which is all the app reads, and is built by
// whoever delivers the push.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
