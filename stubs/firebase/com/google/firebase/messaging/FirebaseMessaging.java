// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): the
// push service and its device tokens come from Google's servers, which cannot be reached here.
// getToken() answers with a real play-services Task holding a token made once per process (a
// random UUID): getInstance() takes no Context, so there is nowhere to keep it per install.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** An already completed task with this process's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
