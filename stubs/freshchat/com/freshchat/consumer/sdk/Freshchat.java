// Stand-in for the Freshchat chat SDK (com.freshchat.consumer.sdk.Freshchat): the real SDK is not
// served by any repository reachable here and needs Freshchat's servers. This plain version keeps
// what the app hands it (config, user, push token, notification config), gives an identified user
// a restore id, and records the conversation screens and push messages it is asked to handle, so a
// run can read them. Only the members the app calls are here.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Freshchat {
    /**
     * A push message belongs to Freshchat when its data carries this key with the value
     * {@link #NOTIFICATION_SOURCE}, i.e. {@code "source" = "freshchat"}.
     */
    public static final String NOTIFICATION_SOURCE_KEY = "source";
    public static final String NOTIFICATION_SOURCE = "freshchat";

    private static Freshchat instance;

    private final Context context;
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private FreshchatNotificationConfig notificationConfig;
    private String pushRegistrationToken;

    /** The contexts showConversations was called with, oldest first. */
    public final List<Context> shownConversations = new ArrayList<>();
    /** The push messages handleFcmMessage was given, oldest first. */
    public final List<RemoteMessage> handledMessages = new ArrayList<>();

    private Freshchat(Context context) {
        this.context = context;
    }

    /** One instance per application (a new application, as in a new test, gets a fresh one). */
    public static synchronized Freshchat getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new Freshchat(app);
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    /**
     * Ties the current user to externalId. A user with no restore id, given none, gets a new one
     * (as the service would create it for a first conversation).
     */
    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        if (config == null) {
            throw new MethodNotAllowedException("identifyUser called before init");
        }
        user.externalId = externalId;
        if (restoreId != null && !restoreId.isEmpty()) {
            user.restoreId = restoreId;
        } else if (user.restoreId == null || user.restoreId.isEmpty()) {
            user.restoreId = UUID.randomUUID().toString();
        }
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public FreshchatNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public void setPushRegistrationToken(String token) {
        this.pushRegistrationToken = token;
    }

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    /** Records the request; there is no conversation screen to open here. */
    public static void showConversations(Context context) {
        getInstance(context).shownConversations.add(context);
    }

    /** True when the message data has "source" = "freshchat". */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return message != null && message.getData() != null
                && NOTIFICATION_SOURCE.equals(message.getData().get(NOTIFICATION_SOURCE_KEY));
    }

    /** Records the message; nothing is shown. */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        getInstance(context).handledMessages.add(message);
    }
}
