/*
 * Handles the point exchange screen's buttons: 0 finishes the PointExchangeActivity, and 1 shows a
 * new ExchangeDialog on the activity's support fragment manager.
 */
package unnamed;

import android.view.View;

import com.dornetro.onlinestore.activities.PointExchangeActivity;

import app.dialogs.ExchangeDialog;

public final class PointExchangeClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public PointExchangeClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                // Any other type throws NullPointerException.
                throw null;
            }
            case 1: {
                final PointExchangeActivity pointExchangeActivity = (PointExchangeActivity) this.target;
                // Each tap creates a fresh dialog and adds it under the tag "exchange".
                new ExchangeDialog().show(pointExchangeActivity.getSupportFragmentManager(), "exchange");
                return;
            }
            case 0: {
                ((PointExchangeActivity) this.target).finish();
                return;
            }
        }
    }
}
