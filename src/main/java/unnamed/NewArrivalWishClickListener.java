/*
 * Handles taps on a new-arrival product row by forwarding them to the listener held by the
 * NewArrivalAdapter given as target. The row's item is captured at construction. Action 0 passes
 * the item to onNewArrivalClick, and action 1 chooses between two wish-list callbacks.
 */
package unnamed;

import android.view.View;

import app.adapter.NewArrivalAdapter;
import app.callbacks.NewArrivalListener;

import com.dornetro.onlinestore.models.NewArrivalVO;

import java.util.Objects;

public final class NewArrivalWishClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object itemValue;

    public NewArrivalWishClickListener(int actionId, Object targetVal, Object itemVal) {
        action = actionId;
        target = targetVal;
        itemValue = itemVal;
    }

    @Override
 public final void onClick(View view) {
        switch (action) {
            case 0:
                ((NewArrivalAdapter) target).listener.onNewArrivalClick((NewArrivalVO) itemValue);
                break;
            case 1:
                NewArrivalVO newArrival = (NewArrivalVO) itemValue;
                // A null flag makes the unboxing below throw. Only 1 takes the removal branch, so
                // 0 or any other value adds.
                Integer alreadyWished = newArrival.getAlreadyWished();
                // An item already on the wish list is removed, otherwise it is added
                if (alreadyWished.intValue() == 1) {
                    NewArrivalListener listener = ((NewArrivalAdapter) target).listener;
                    Integer productId = newArrival.getProductId();
                    // Only the product id goes to onNewArrivalPosition, checked non-null first;
                    // the add branch passes the whole item.
                    listener.onNewArrivalPosition(Objects.requireNonNull(productId));
                } else {
                    ((NewArrivalAdapter) target).listener.onNewArrivalFavorite(newArrival);
                }
                break;
            default:
                throw null;
        }
}
}
