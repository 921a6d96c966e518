/*
 * Forwards taps on a promotion item row to the PromotionItemAdapter's listener, passing the row's
 * item captured at construction.
 */
package unnamed;

import android.view.View;

import com.dornetro.onlinestore.models.PromotionItemVO;

import app.adapter.PromotionItemAdapter;

public final class PromotionItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object itemValue;

    public PromotionItemClickListener(int actionId, Object targetVal, Object itemVal) {
        action = actionId;
        target = targetVal;
        itemValue = itemVal;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 passes the item to onPromotionItemClick and action 1 passes it to
        // onPromotionItemRemoved; the casts fail if target or item has another type.
        switch (action) {
            case 0:
                ((PromotionItemAdapter) target).listener.onPromotionItemClick((PromotionItemVO) itemValue);
                break;
            case 1:
                ((PromotionItemAdapter) target).listener.onPromotionItemRemoved((PromotionItemVO) itemValue);
                break;
            default:
                throw null;
        }
    }
}
