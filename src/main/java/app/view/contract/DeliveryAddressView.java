/*
 * Delivery address list contract: address list load, a generic BaseResponse result, plus error and
 * progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.GetAllDeliveryAddressResponse;

public interface DeliveryAddressView extends BaseView {
    void onAddressesLoaded(GetAllDeliveryAddressResponse getAllDeliveryAddressResponse);

    /**
     * Separate from the inherited onErrorMessage.
     */
    void onError(String message,int code);

    void hideProgress();

    void onBaseResult(BaseResponse baseResponse);
}
