/*
 * Home screen contract: page load, results for adding and removing wish-list items and for adding
 * to cart, plus error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.HomeResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

public interface HomeView extends BaseView{
    void onHomeLoaded(HomeResponse homeResponse);

    /**
     * Separate from the inherited onErrorMessage; both must be implemented.
     */
    void onError(String message,int code);

    void hideProgress();

    void onWishRemoved(RemoveWishResponse removeWishResponse);

    void onWishAdded(WishAddResponse wishAddResponse);

    void onAddedToCart(AddToCartResponse addToCartResponse);
}
