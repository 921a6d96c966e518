/*
 * Back-button handler that finishes the ProductActivity it holds, returning the user to the
 * activity below it.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.ProductActivity;

public final class ProductBackListener implements View.OnClickListener {
    public final ProductActivity activity;

    public ProductBackListener(ProductActivity productActivity) {
        this.activity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
