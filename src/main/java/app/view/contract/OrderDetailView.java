/*
 * Order detail contract: detail load, a generic result for order actions, plus error and progress
 * hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.OrderDetailResponse;

public interface OrderDetailView extends BaseView {
    void onOrderDetailLoaded(OrderDetailResponse orderDetailResponse);

    void onOrderActionResult(BaseResponse baseResponse);

    /**
     * Distinct from the inherited onErrorMessage.
     */
    void onError(String message,int code);

    void hideProgress();
}
