/*
 * Drives notifications end to end. Pushes are fed straight into the messaging service, and the
 * system notifications they post are read from the shadow notification manager. The tapped
 * notification's intent routes through MainActivity to the list, where opening one item marks it
 * read in the session prefs and lowers the toolbar badge. A second test shows that a session the
 * server no longer accepts brings up the invalid-session dialog, whose OK signs the user out and
 * returns home.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.services.NotificationService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.progress.SessionPrefs;

public class NotificationActivityTest extends ShopTestBase {

    /**
     * Builds a data-only message with id, title, body and notificationType and hands it to a
     * freshly set-up service's onMessageReceived, skipping the messaging transport; id "1" gives
     * "Title 1" and "Body 1".
     */
    private static void push(String id, String type) {
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("title", "Title " + id);
        data.put("body", "Body " + id);
        data.put("notificationType", type);
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Lists every notification posted so far in this test.
     */
    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * The test reads this prefs list as the ids still unread: after item 1 is opened it holds only
     * 2.
     */
    private static List<Long> unreadIds() {
        return SessionPrefs.INSTANCE.getNotificationReadStatus().getNotificationRemoveList();
    }

    /** The toolbar badge's text, or "" while it is hidden. */
    private static String badge(MainActivity main) {
        TextView badge = ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_notification).getActionView().findViewById(R.id.cart_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * Lays out the window first because findViewByPosition only returns rows the layout manager
     * has attached, and gives null otherwise.
     */
    private static View row(NotificationActivity list, int position) {
        layout(list.getWindow().getDecorView());
        return ((RecyclerView) list.findViewById(R.id.rv_notification)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void pushBadgeListDetailMarksReadAndBadgeDrops() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        push("1", "1");
        push("2", "2");
        settle();
        // Two pushes post two notifications on the default channel, and the badge counts both.
        assertEquals(2, posted().size());
        assertEquals(main.getString(R.string.default_notification_channel_id), posted().get(0).getChannelId());
        assertEquals("2", badge(main));

        // The saved intent is what tapping the notification would deliver; launching MainActivity
        // with it must forward to the notification list.
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        Intent opened = started(launch(MainActivity.class, tap));
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());

        // A controller is kept so the list can be paused and resumed later to make it reload.
        ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class, opened).setup();
        NotificationActivity list = screen.get();
        await(() -> count(list.getWindow().getDecorView(), R.id.rv_notification) == 2);
        // Row 1 holds the server's welcome notice, still unread, so its seen circle shows.
        View first = row(list, 1);
        assertEquals("Welcome to the shop", text(first, R.id.tv_notification_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_seen_circle).getVisibility());
        first.performClick();

        NotificationDetailActivity detail = launch(NotificationDetailActivity.class, started(list));
        await(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("Welcome to the shop", text(detail, R.id.tv_title));
        assertEquals("Browse phones, fashion and kitchenware, with delivery across Myanmar.", text(detail, R.id.tv_description));
        detail.finish();

        // Resuming reloads the list, after which row 1 is read and row 0 still unread, and the
        // badge falls from 2 to 1.
        screen.pause().resume();
        await(() -> row(list, 1).findViewById(R.id.img_seen_circle).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_seen_circle).getVisibility());
        assertEquals("1", badge(main));
        assertEquals(Arrays.asList(2L), unreadIds());

        // Left and back twice before the list came: no loading dialog stays behind.
        screen.pause().resume().pause().resume();
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // The screen the tap opened, turned: the list is not opened again.
        ActivityController<MainActivity> tapped = Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals(NotificationActivity.class.getName(), started(tapped.get()).getComponent().getClassName());
        tapped.recreate();
        assertNull(started(tapped.get()));
    }

    @Test
    public void anEndedSessionGetsTheInvalidSessionDialogAndGoesHomeSignedOut() throws Exception {
        UserVO user = signIn();
        // Saving a session id the server rejects makes the list's first request fail with the
        // invalid-session answer.
        user.setSessionId("ended");
        SessionPrefs.INSTANCE.saveUser(user);
        NotificationActivity list = launch(NotificationActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.str_invalid_session), ((TextView) dialog.findViewById(R.id.tv_dialog_error_title)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        // OK clears the stored user, starts MainActivity and finishes the list.
        assertNull(SessionPrefs.INSTANCE.getUser());
        assertEquals(MainActivity.class.getName(), started(list).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
