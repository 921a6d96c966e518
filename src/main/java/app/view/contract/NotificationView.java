/*
 * Notification list contract: one load callback plus the inherited failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.NotificationResponse;

public interface NotificationView extends BaseView{
    void onNotificationsLoaded(NotificationResponse notificationResponse);
}
