/*
 * All-promotions contract: list load, results for adding and removing wish-list items, plus error
 * and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.PromoAllResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

public interface PromoAllView extends BaseView{
    void onAllPromotionsLoaded(PromoAllResponse promoAllResponse);

    /**
     * Distinct from BaseView's onErrorMessage; both need implementations.
     */
    void onError(String message,int code);

    void hideProgress();

    void onWishRemoved(RemoveWishResponse removeWishResponse);

    void onWishAdded(WishAddResponse wishAddResponse);
}
