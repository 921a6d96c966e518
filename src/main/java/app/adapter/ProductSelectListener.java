/*
 * Click handler that passes its product straight to the adapter's delegate through onProductClick;
 * it keeps no position and changes no selection.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.ProductVO;

public final class ProductSelectListener implements View.OnClickListener {
    public final SmallProductAdapter adapter;
    public final ProductVO product;

    public ProductSelectListener(SmallProductAdapter productListAdapter, ProductVO productVO) {
        this.adapter = productListAdapter;
        this.product = productVO;
    }

    @Override
    public final void onClick(View view) {
        adapter.delegate.onProductClick(this.product);
    }
}
