package unnamed;

import android.view.View;

import com.dornetro.onlinestore.activities.ProductDetailActivity;

/**
 * Buttons of ProductDetailActivity: type 0 adds to the cart, 1 opens checkout and 2 reloads the
 * detail. target must be that activity. Any other type throws NullPointerException.
 */
public final class OnClickListenerWithIndex implements View.OnClickListener {
    public final int type;
    public final Object target;

    public OnClickListenerWithIndex(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 0: {
                ProductDetailActivity.addToCartClicked((ProductDetailActivity) this.target);
                return;
            }
            case 1: {
                ProductDetailActivity.openCheckout((ProductDetailActivity) this.target);
                return;
            }
            case 2: {
                ProductDetailActivity.reloadProductDetail((ProductDetailActivity) this.target);
                return;
            }
        }
    }
}
