/*
 * Retry handler on ProductActivity that asks for the subcategories of its categoryId, then fetches
 * the sorting types again.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.ProductActivity;

public final class ProductRetryListener implements View.OnClickListener {
    public final ProductActivity activity;

    public ProductRetryListener(ProductActivity productActivity) {
        this.activity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductActivity productActivity = this.activity;
        Integer num = productActivity.categoryId;
        // categoryId has to be set before retry is clicked; when it is null this throws a
        // NullPointerException before either request is made.
        kotlin.jvm.internal.Intrinsics.checkNotNull(num);
        productActivity.loadSubCategories(num);
        this.activity.fetchSortingTypes();
    }
}
