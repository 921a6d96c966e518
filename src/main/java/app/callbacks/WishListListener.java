/*
 * Wish list callbacks for add, remove and click events, each carrying a WishListVO.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.WishListVO;

public interface WishListListener {
    void onWishListAdd(WishListVO wishListVO);
    void onWishListRemove(WishListVO wishListVO);
    void onWishListClick(WishListVO wishListVO);
}
