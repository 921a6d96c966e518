/*
 * Handles taps on a best-selling product row by forwarding them to the listener held by the
 * BestSellingAdapter passed as target. The row's item is fixed at construction, so one instance
 * serves one row and one action.
 */
package unnamed;

import android.view.View;

import app.adapter.BestSellingAdapter;
import app.callbacks.BestSellingListener;

import com.dornetro.onlinestore.models.BestSellingVO;

import java.util.Objects;

public final class BestSellingWishClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object itemValue;

    public BestSellingWishClickListener(int actionId, Object targetVal, Object itemVal) {
        action = actionId;
        target = targetVal;
        itemValue = itemVal;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((BestSellingAdapter) target).listener.onBestSellingAdded((BestSellingVO) itemValue);
                break;
            case 1:
                BestSellingVO bestSelling = (BestSellingVO) itemValue;
                // Unboxing below throws a NullPointerException if the flag is null; only the value
                // 1 takes the first branch.
                Integer alreadyWished = bestSelling.getAlreadyWished();
                // An item already on the wish list is removed, otherwise it is added
                if (alreadyWished.intValue() == 1) {
                    BestSellingListener listener = ((BestSellingAdapter) target).listener;
                    Integer productId = bestSelling.getProductId();
                    // requireNonNull throws if the product has no id, before onPositionChanged is
                    // called; the other branch passes the whole item instead of its id.
                    listener.onPositionChanged(Objects.requireNonNull(productId));
                } else {
                    ((BestSellingAdapter) target).listener.onBestSellingClick(bestSelling);
                }
                break;
            default:
                throw null;
        }
    }
}
