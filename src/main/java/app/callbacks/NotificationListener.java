/*
 * Callback contract handing the clicked NotificationVO to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.NotificationVO;

public interface NotificationListener {
    void onNotificationClick(NotificationVO notificationVO);
}
