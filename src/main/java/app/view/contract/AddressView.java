/*
 * Address form contract: township and state list loads, results for adding and editing an address,
 * plus error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.AddDeliveryAddressResponse;
import com.dornetro.onlinestore.network.response.EditAddressResponse;
import com.dornetro.onlinestore.network.response.StatesResponse;
import com.dornetro.onlinestore.network.response.TownshipResponse;

public interface AddressView extends BaseView{
    void onTownshipLoaded(TownshipResponse townshipRequest);

    void onStatesLoaded(StatesResponse statesResponse);

    /**
     * Separate from BaseView's onErrorMessage despite the same parameters, so implementers provide
     * both.
     */
    void onError(String message,int code);

    void hideProgress();

    void onAddressEdited(EditAddressResponse editAddressResponse);

    void onAddressAdded(AddDeliveryAddressResponse addDeliveryAddressResponse);
}
