/*
 * Forwards a tap on a promotion to the PromotionAdapter's listener, passing the promotion captured
 * at construction.
 */
package unnamed;

import android.view.View;

import app.adapter.PromotionAdapter;

import com.dornetro.onlinestore.network.response.PromotionBody;

public final class PromotionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object itemValue;

    public PromotionClickListener(int actionId, Object targetVal, Object itemVal) {
        action = actionId;
        target = targetVal;
        itemValue = itemVal;
    }

    @Override
 public final void onClick(View view) {
        // Actions 0 and 1 both call onPromotionClick with the same item, so they behave the same;
        // any other id throws a NullPointerException.
        switch (action) {
            case 0:
                ((PromotionAdapter) target).listener.onPromotionClick((PromotionBody) itemValue);
                break;
            case 1:
                ((PromotionAdapter) target).listener.onPromotionClick((PromotionBody) itemValue);
                break;
            default:
                throw null;
        }
}
}
