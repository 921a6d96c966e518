// Stand-in for Firebase's messaging service (com.google.firebase.messaging
// .FirebaseMessagingService): no push service can deliver here. It is a plain android Service;
// whoever delivers a push (a test, as the push service would) calls onMessageReceived with a
// RemoteMessage, and onNewToken with a new token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
