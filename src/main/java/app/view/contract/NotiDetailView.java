/*
 * Notification detail contract: one load callback plus the inherited failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.NotiDetailResponse;

public interface NotiDetailView extends BaseView{
    void onNotificationDetailLoaded(NotiDetailResponse notiDetailResponse);
}
