/*
 * Checks how NotificationService handles data-only pushes. push delivers a RemoteMessage to a
 * freshly set-up service, and posted counts what the shadow NotificationManager holds. The test
 * then reads the remove list kept in SessionPrefs.
 */
package com.dornetro.onlinestore.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.dornetro.onlinestore.ShopTestBase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.progress.SessionPrefs;

public class NotificationServiceTest extends ShopTestBase {

    private static void push(String id, String type) {
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("title", "Title " + id);
        data.put("body", "Body " + id);
        data.put("notificationType", type);
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(data));
    }

    private static int posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().size();
    }

    @Test
    public void everyPushIsShownButOnlyTypesOneAndTwoAreCountedOnceEach() {
        push("7", "3");
        assertEquals(1, posted());
        // A type 3 push is posted but leaves the read status unset.
        assertNull(SessionPrefs.INSTANCE.getNotificationReadStatus());
        push("1", "1");
        push("1", "1");
        push("2", "2");
        // The repeated id 1 is posted both times, giving four notifications, yet appears in the
        // remove list only once, as 1L.
        assertEquals(4, posted());
        assertEquals(Arrays.asList(1L, 2L), SessionPrefs.INSTANCE.getNotificationReadStatus().getNotificationRemoveList());
    }
}
