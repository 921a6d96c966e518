/*
 * Active orders contract: one success callback plus BaseView's failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.ActiveOrderResponse;

public interface ActiveOrderView extends BaseView{
    void onActiveOrderLoaded(ActiveOrderResponse activeOrderResponse);
}
