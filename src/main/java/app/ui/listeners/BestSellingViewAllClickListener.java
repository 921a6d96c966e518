package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.BestSellingViewAllActivity;

/**
 * Click handler that reloads the best-selling list through
 * BestSellingViewAllActivity.loadBestSellingItems for the activity it holds.
 */
public final class BestSellingViewAllClickListener implements View.OnClickListener {

    public final BestSellingViewAllActivity activity;

    public BestSellingViewAllClickListener(BestSellingViewAllActivity bestSellingViewAllActivity) {
        this.activity = bestSellingViewAllActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadBestSellingItems();
    }
}
