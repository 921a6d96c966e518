/*
 * Serves two views of the past-orders screen with identical behaviour, so which view gets type 0
 * or 1 has no effect. The listener holds no state beyond the target it reloads through.
 */
package unnamed;

import android.view.View;

import com.dornetro.onlinestore.activities.PastOrderActivity;

/**
 * Types 0 and 1 both reload through PastOrderActivity.access$loadPastOrders, and target must be
 * that activity. Any other type throws NullPointerException.
 */
public final class PastOrderClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast to PastOrderActivity on every tap, so a different object fails with ClassCastException.
     */
    public final Object target;

    public PastOrderClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                PastOrderActivity.access$loadPastOrders((PastOrderActivity) this.target);
                return;
            }
            case 0: {
                PastOrderActivity.access$loadPastOrders((PastOrderActivity) this.target);
                return;
            }
        }
    }
}
