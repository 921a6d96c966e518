/*
 * Past orders contract: one load callback plus the inherited failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.PastOrderResponse;

public interface PastOrderView extends BaseView{
    void onPastOrdersLoaded(PastOrderResponse pastOrderResponse);
}
