package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.PromotionViewAllActivity;

/**
 * Back button handler: finishes PromotionViewAllActivity directly rather than calling
 * onBackPressed.
 */
public final class PromotionViewAllBackListener implements View.OnClickListener {
    public final PromotionViewAllActivity activity;

    public PromotionViewAllBackListener(PromotionViewAllActivity promotionViewAllActivity) {
        this.activity = promotionViewAllActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
