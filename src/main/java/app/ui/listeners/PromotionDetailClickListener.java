package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.PromotionDetailActivity;

/**
 * Click handler that reloads the promotion through PromotionDetailActivity.reload for the
 * given activity.
 */
public final class PromotionDetailClickListener implements View.OnClickListener {
    public final PromotionDetailActivity activity;

    public PromotionDetailClickListener(PromotionDetailActivity promotionDetailActivity) {
        this.activity = promotionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        PromotionDetailActivity.reload(this.activity);
    }
}
