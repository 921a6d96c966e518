/*
 * Cart screen contract: cart load, results for updating and removing items, plus error and
 * progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.CartResponse;
import com.dornetro.onlinestore.network.response.RemoveCartResponse;
import com.dornetro.onlinestore.network.response.UpdateCartResponse;

public interface CartView extends BaseView{
    /**
     * Distinct from BaseView's onErrorMessage; implementers must define both.
     */
    void onError(String message,int code);

    void hideProgress();

    void onCartItemRemoved(RemoveCartResponse removeCartResponse);

    void onCartLoaded(CartResponse cartResponse);

    void onCartUpdated(UpdateCartResponse updateCartResponse);
}
