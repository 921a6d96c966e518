/*
 * Handles a PromotionProductAdapter item: type 0 reports a plain tap through the adapter's
 * delegate with onProductClick, and type 1 toggles the wishlist. Other types throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.dornetro.onlinestore.models.ProductVO;

import java.util.Objects;

import app.adapter.PromotionProductAdapter;
import app.callbacks.ProductListener;

public final class WishlistToggleClickListener implements View.OnClickListener
{
    public final Object target;
    /**
     * The ProductVO shown by the row; target must be the PromotionProductAdapter whose delegate
     * receives the calls.
     */
    public final Object item;
    public final int type;

    public WishlistToggleClickListener(final int type, final Object target, final Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                final Integer alreadyWished = ((ProductVO) this.item).getAlreadyWished();
                Objects.requireNonNull(alreadyWished);
                // alreadyWished equal to 1 sends onProductPosition with the product id, and any
                // other value sends onProductFavorite with the product. A null flag or null id
                // throws NullPointerException first.
                if (alreadyWished == 1) {
                    final ProductListener delegate = ((PromotionProductAdapter) this.target).delegate;
                    final Integer productId = ((ProductVO) this.item).getProductId();
                    Objects.requireNonNull(productId);
                    delegate.onProductPosition(productId);
                    return;
                }
                ((PromotionProductAdapter) this.target).delegate.onProductFavorite((ProductVO) this.item);
                return;
            }
            case 0: {
                ((PromotionProductAdapter) this.target).delegate.onProductClick((ProductVO) this.item);
                return;
            }
        }
    }
}
