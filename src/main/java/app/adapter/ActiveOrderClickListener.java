/*
 * Holds one order and the adapter that showed it, and on a tap hands that order to the adapter's
 * listener. The listener is read from the adapter only when the click happens.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.ActiveOrderVO;

public final class ActiveOrderClickListener implements View.OnClickListener {
    public final ActiveOrderAdapter adapter;
    public final ActiveOrderVO order;

    public ActiveOrderClickListener(ActiveOrderAdapter activeOrderAdapter, ActiveOrderVO activeOrderVO) {
        this.adapter = activeOrderAdapter;
        this.order = activeOrderVO;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onActiveOrderSelected(this.order);
    }
}
