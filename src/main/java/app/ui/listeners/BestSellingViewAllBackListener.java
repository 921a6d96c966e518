/*
 * Back-button handler that finishes the BestSellingViewAllActivity it was built with, returning
 * the user to whatever activity sits below it.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.BestSellingViewAllActivity;

public final class BestSellingViewAllBackListener implements View.OnClickListener {
    public final BestSellingViewAllActivity activity;

    public BestSellingViewAllBackListener(BestSellingViewAllActivity bestSellingViewAllActivity) {
        this.activity = bestSellingViewAllActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
