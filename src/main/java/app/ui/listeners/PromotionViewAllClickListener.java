package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.PromotionViewAllActivity;

/**
 * Click handler that refreshes the promotion list through
 * PromotionViewAllActivity.reloadPromotions for the activity it holds.
 */
public final class PromotionViewAllClickListener implements View.OnClickListener {
    public final PromotionViewAllActivity activity;

    public PromotionViewAllClickListener(PromotionViewAllActivity promotionViewAllActivity) {
        this.activity = promotionViewAllActivity;
    }

    @Override
    public final void onClick(View view) {
        PromotionViewAllActivity.reloadPromotions(this.activity);
    }
}
