/*
 * Wish list contract: list load and a generic BaseResponse result for list actions.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.WishListResponse;

public interface WishListView extends BaseView {
    void onWishListLoaded(WishListResponse wishListResponse);

    void onWishListActionResult(BaseResponse baseResponse);
}
