/*
 * Best-selling products contract: list load, results for adding and removing wish-list items, plus
 * error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.BestSellingResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

public interface BestSellingView extends BaseView{
    void onBestSellingLoaded(BestSellingResponse bestSellingResponse);
    /**
     * Declared alongside the inherited onErrorMessage, so implementers supply both methods.
     */
    void onError(String message,int code);

    void hideProgress();

    void onWishRemoved(RemoveWishResponse removeWishResponse);

    void onWishAdded(WishAddResponse wishAddResponse);
}
