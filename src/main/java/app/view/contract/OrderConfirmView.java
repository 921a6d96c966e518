/*
 * Checkout contract: preload data, order confirmation result, plus error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.OrderConfrimResponse;
import com.dornetro.onlinestore.network.response.PreLoadResponse;

public interface OrderConfirmView extends BaseView{
    void onPreLoaded(PreLoadResponse preLoadResponse);

    /**
     * Separate from onErrorMessage in BaseView.
     */
    void onError(String message,int code);

    void hideProgress();

    void onOrderConfirmed(OrderConfrimResponse orderConfrimResponse);
}
