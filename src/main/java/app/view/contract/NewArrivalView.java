/*
 * New arrivals contract: list load, results for adding and removing wish-list items, plus error
 * and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.NewArrivalAllResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

public interface NewArrivalView extends BaseView {
    void onNewArrivalsLoaded(NewArrivalAllResponse newArrivalAllResponse);

    /**
     * Coexists with BaseView's onErrorMessage, so implementers define both.
     */
    void onError(String message,int code);

    void hideProgress();

    void onWishRemoved(RemoveWishResponse removeWishResponse);

    void onWishAdded(WishAddResponse wishAddResponse);
}
