/*
 * Promotion detail contract: detail load, add-to-cart result, plus error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.PromotionDetailResponse;

public interface PromotionDetailView extends BaseView{
    /**
     * Separate from the inherited onErrorMessage.
     */
    void onError(String message,int code);

    void hideProgress();

    void onPromotionDetailLoaded(PromotionDetailResponse promotionDetailResponse);

    void onAddedToCart(AddToCartResponse addToCartResponse);
}
