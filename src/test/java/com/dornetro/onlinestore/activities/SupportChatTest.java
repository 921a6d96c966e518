/*
 * Checks the support chat reached from MainActivity's toolbar. For a signed-in customer, Freshchat
 * must be given the customer's id, name, phone and Firebase push token, and its restore id must
 * end up equal to the one the server returns on sign-in. The chat item must then open one
 * conversation. For a guest, the same item starts sign-in instead. The first test also feeds
 * NotificationService a message marked with Freshchat's source key, and expects Freshchat to
 * receive it while the system notification manager posts nothing.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.request.SignInRequest;
import com.dornetro.onlinestore.services.NotificationService;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class SupportChatTest extends ShopTestBase {

    /**
     * Returns the Freshchat instance for the test application. Its shownConversations and
     * handledMessages lists record what the app asked the chat to do.
     */
    private static Freshchat chat() {
        return Freshchat.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Taps the toolbar's chat item, which home shows. */
    private static void tapChat(MainActivity home) {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.menu_chat).isVisible());
        menu.performIdentifierAction(R.id.menu_chat, 0);
    }

    /** The restore id the server holds for the seeded customer (it comes back on sign-in). */
    private static String serverRestoreId() throws Exception {
        SignInRequest request = new SignInRequest();
        request.setPhoneNumber(PHONE);
        request.setPassword(PASSWORD);
        // Calls the login endpoint directly rather than through the app, so the value read is the
        // server's copy, not the one stored on the device.
        return api().login(request).execute().body().getData().getFreshChatRestoreId();
    }

    @Test
    public void signedInUserIsIdentifiedTheRestoreIdIsUploadedAndChatOpens() throws Exception {
        UserVO user = signIn();
        MainActivity home = launch(MainActivity.class);
        FreshchatUser chatUser = chat().getUser();
        assertEquals(String.valueOf(user.getCustomerId()), chatUser.getExternalId());
        assertEquals(user.getName(), chatUser.getFirstName());
        assertEquals(PHONE, chatUser.getPhone());
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), chat().getPushRegistrationToken());
        assertNotNull(chatUser.getRestoreId());
        // The upload of the restore id may not be done when the activity starts, so the comparison
        // is retried. A failing network call is wrapped in AssertionError so the test fails with
        // its cause.
        await(() -> {
            try {
                return chatUser.getRestoreId().equals(serverRestoreId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        tapChat(home);
        assertEquals(1, chat().shownConversations.size());

        Map<String, String> data = new HashMap<>();
        data.put(Freshchat.NOTIFICATION_SOURCE_KEY, Freshchat.NOTIFICATION_SOURCE);
        RemoteMessage message = new RemoteMessage(data);
        Robolectric.setupService(NotificationService.class).onMessageReceived(message);
        // The message must reach Freshchat unchanged, and the app must post no notification of its
        // own for it.
        assertEquals(message, chat().handledMessages.get(0));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void guestTappingChatGetsTheSignInScreen() {
        MainActivity home = launch(MainActivity.class);
        tapChat(home);
        assertEquals(SignInActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals(0, chat().shownConversations.size());
    }
}
