/*
 * Forwards taps on a product item to the adapter's ProductListener delegate, passing the ProductVO
 * bound to that item. The wishlist case reads the product's alreadyWished flag to choose between
 * two delegate calls.
 */
package unnamed;

import android.view.View;

import com.dornetro.onlinestore.models.ProductVO;

import java.util.Objects;

import app.adapter.SmallProductAdapter;
import app.callbacks.ProductListener;

/**
 * Click listener for a SmallProductAdapter item. Type 0 calls onProductClick, 1 calls
 * onProductAddToCart and 2 toggles the wishlist. Any other type throws NullPointerException.
 */
public final class ProductListClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * The product for this row; every branch casts it to ProductVO and target to
     * SmallProductAdapter.
     */
    public final Object item;

    public ProductListClickListener(final int type, final Object target, final Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final int type;
        if ((type = this.type) != 0) {
            if (type != 1) {
                if (type != 2) {
                    throw null;
                }
                // A null flag, or in the wished case a null product id, makes
                // Objects.requireNonNull throw NullPointerException before the delegate is called.
                final Integer alreadyWished = ((ProductVO) this.item).getAlreadyWished();
                Objects.requireNonNull(alreadyWished);
                // Only the value 1 counts as already wished and sends onProductPosition with the
                // product id; 0, 2 or any other value sends onProductFavorite with the whole
                // product.
                if (alreadyWished == 1) {
                    final ProductListener delegate = ((SmallProductAdapter) this.target).delegate;
                    final Integer productId = ((ProductVO) this.item).getProductId();
                    Objects.requireNonNull(productId);
                    delegate.onProductPosition(productId);
                }
                else {
                    ((SmallProductAdapter) this.target).delegate.onProductFavorite((ProductVO) this.item);
                }
            }
            else {
                ((SmallProductAdapter) this.target).delegate.onProductAddToCart((ProductVO) this.item);
            }
        }
        else {
            ((SmallProductAdapter) this.target).delegate.onProductClick((ProductVO) this.item);
        }
    }
}
