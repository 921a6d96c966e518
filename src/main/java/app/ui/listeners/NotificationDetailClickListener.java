/*
 * Click handler that reloads the notification by passing its stored NotificationDetailActivity to
 * the static NotificationDetailActivity.reloadNotification on every click.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.NotificationDetailActivity;

public final class NotificationDetailClickListener implements View.OnClickListener {
    public final NotificationDetailActivity activity;

    public NotificationDetailClickListener(NotificationDetailActivity notificationDetailActivity) {
        this.activity = notificationDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        NotificationDetailActivity.reloadNotification(this.activity);
    }
}
