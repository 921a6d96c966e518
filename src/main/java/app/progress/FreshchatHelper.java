/*
 * Links the logged-in user to the Freshchat support chat SDK. The constructor keeps the
 * application context and the user. initChat initialises the SDK only when the session id is
 * non-blank, using the app id and key from resources. It then copies the user's name and phone to
 * Freshchat and identifies the user by customer id plus a restore id, which it keeps in
 * chatRestoreId. The notification settings are applied on each initChat call whether or not a
 * session exists. fetchRestoreId initialises the SDK itself and returns the SDK's current restore
 * id.
 */
package app.progress;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.models.UserVO;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class FreshchatHelper {
    /**
     * The application context is stored instead of the passed context, so the helper holds no
     * reference to an activity.
     */
    public final Context context;
    public final UserVO user;
    /**
     * This starts empty and only initChat sets it, once a user has been identified.
     */
    public String chatRestoreId;

    public FreshchatHelper(Context context, UserVO user) {
        this.context = context.getApplicationContext();
        this.user = user;
        this.chatRestoreId = "";
    }

    public final void initChat() throws MethodNotAllowedException {
        String sessionId = user.getSessionId();
        // A null session id throws NullPointerException here, before any SDK call. A blank one
        // skips identification but still reaches the notification setup below.
        Objects.requireNonNull(sessionId);
        if (!StringsKt.isBlank(sessionId)) {
            FreshchatConfig config = new FreshchatConfig(
                    context.getString(R.string.app_id),
                    context.getString(R.string.app_key)
            );

            Freshchat.getInstance(context).init(config);

            // Fetches the Freshchat user object
            FreshchatUser freshchatUser = Freshchat.getInstance(context).getUser();
            freshchatUser.setFirstName(user.getName());
            // The phone is sent with the country code +95 and the user's number as stored.
            freshchatUser.setPhone("+95", user.getPhoneNumber());
            Freshchat.getInstance(context).setUser(freshchatUser);
            // fetching restoreId from Freshchat User
            String idToIdentify = String.valueOf(user.getCustomerId());
            String restoreId;
            // A saved restore id of "" means none is stored yet, so the SDK user's restore id is
            // read instead. A null saved id is not equal to "", so it reaches requireNonNull and
            // throws.
            if (Objects.equals(user.getFreshChatRestoreId(), "")) {
                if (Objects.equals(user.getFreshChatRestoreId(), "")) {
                    restoreId = Freshchat.getInstance(context).getUser().getRestoreId();
                } else {
                    restoreId = user.getFreshChatRestoreId();
                    Objects.requireNonNull(restoreId);
                }
            } else {
                restoreId = user.getFreshChatRestoreId();
                Objects.requireNonNull(restoreId);
            }
            chatRestoreId = restoreId;
            // identifyUser ties this device's chat to the given external id and restore id.
            Freshchat.getInstance(context).identifyUser(idToIdentify, chatRestoreId);

            Log.e("ChatRestoreId", chatRestoreId);
        }
        // Any failure while building or applying the notification config is logged by its message
        // and otherwise ignored, so initChat still returns normally.
        try {
            FreshchatNotificationConfig notificationConfig = new FreshchatNotificationConfig()
                    .setNotificationSoundEnabled(true)
                    .setSmallIcon(R.drawable.app_logo_notification)
                    .setLargeIcon(R.drawable.app_logo_notification)
                    .launchActivityOnFinish(MainActivity.class.getName())
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            Freshchat.getInstance(context).setNotificationConfig(notificationConfig);
        } catch (Exception e) {
            Log.e("FreshChatConfig", String.valueOf(e.getMessage()));
        }
    }

    /**
     * This does not need initChat first, because it initialises the SDK itself. It reads the
     * restore id from the SDK user, not from the saved user.
     */
    public final String fetchRestoreId() {
        // To create Freshchat configuration
        FreshchatConfig config = new FreshchatConfig(
                context.getString(R.string.app_id),
                context.getString(R.string.app_key)
        );
        // To initialise the Freshchat SDK
        Freshchat.getInstance(context).init(config);
        return Freshchat.getInstance(context).getUser().getRestoreId();
    }
}
