/*
 * Click handler that passes its PromotionsFragment to the static
 * PromotionsFragment.reloadPromotions on every click, whatever view was clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.dornetro.onlinestore.fragments.PromotionsFragment;

public final class PromotionsClickListener implements View.OnClickListener {
    public final PromotionsFragment promotionsFragment;

    @Override
    public final void onClick(View view) {
        PromotionsFragment.reloadPromotions(this.promotionsFragment);
    }

    public PromotionsClickListener(PromotionsFragment promotionsFragment) {
        this.promotionsFragment = promotionsFragment;
    }
}
