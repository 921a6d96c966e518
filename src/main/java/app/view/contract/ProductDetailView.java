/*
 * Product detail contract: detail load, add-to-cart result, plus error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.ProductDetailResponse;

public interface ProductDetailView extends BaseView{
    void onProductDetailLoaded(ProductDetailResponse productDetailResponse);

    /**
     * Separate from BaseView's onErrorMessage.
     */
    void onError(String message,int code);

    void hideProgress();

    void onAddedToCart(AddToCartResponse addToCartResponse);
}
