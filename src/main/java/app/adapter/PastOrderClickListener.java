/*
 * Forwards a tap on a past-order row to the PastOrderAdapter's listener, passing the PastOrderVO
 * captured when the row was bound. The listener is read from the adapter at click time.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.PastOrderVO;

public final class PastOrderClickListener implements View.OnClickListener {
    public final PastOrderAdapter adapter;
    public final PastOrderVO pastOrder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.listener.onPastOrderClick(this.pastOrder);
    }

    public PastOrderClickListener(PastOrderAdapter pastOrderAdapter, PastOrderVO pastOrderVO) {
        this.adapter = pastOrderAdapter;
        this.pastOrder = pastOrderVO;
    }
}
