package unnamed;

import android.view.View;

import app.adapter.WishListAdapter;

import com.dornetro.onlinestore.models.WishListVO;

/**
 * Handles a wish-list row: action 0 is the heart (remove), 1 the row itself and 2 the cart
 * button. target must be the WishListAdapter and itemValue the WishListVO.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object itemValue;

    public IndexedClickListener(int actionId, Object targetVal, Object itemVal) {
        action = actionId;
        target = targetVal;
        itemValue = itemVal;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((WishListAdapter) target).listener.onWishListRemove((WishListVO) itemValue);
                break;
            case 1:
                ((WishListAdapter) target).listener.onWishListClick((WishListVO) itemValue);
                break;
            case 2:
                ((WishListAdapter) target).listener.onWishListAdd((WishListVO) itemValue);
                break;
            default:
                throw null;
        }
    }
}
