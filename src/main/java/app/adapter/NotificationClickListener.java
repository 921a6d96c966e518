/*
 * Forwards a tap on a notification row to the adapter's NotificationListener, passing the
 * notification captured at bind time. The adapter's listener field is read when the click happens,
 * not when this object is built.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.NotificationVO;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final NotificationVO notification;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.listener.onNotificationClick(this.notification);
    }

    public NotificationClickListener(NotificationAdapter notificationAdapter, NotificationVO notificationVO) {
        this.adapter = notificationAdapter;
        this.notification = notificationVO;
    }
}
