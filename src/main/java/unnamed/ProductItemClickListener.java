package unnamed;

import android.view.View;

import app.adapter.ProductItemAdapter;
import app.callbacks.ProductItemListener;

import com.dornetro.onlinestore.models.ProductItemVO;

import java.util.Objects;

/**
 * Handles a tap on a product card (action 0) or its wish toggle (action 1). target must be the
 * ProductItemAdapter and itemValue the ProductItemVO.
 */
public final class ProductItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object itemValue;

    public ProductItemClickListener(int actionId, Object targetVal, Object itemVal) {
        action = actionId;
        target = targetVal;
        itemValue = itemVal;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((ProductItemAdapter) target).listener.onProductItemClick((ProductItemVO) itemValue);
                break;
            case 1:
                ProductItemVO productItem = (ProductItemVO) itemValue;
                // An item already on the wish list is removed by its id, otherwise it is added
                if (productItem.getAlreadyWished().intValue() == 1) {
                    ProductItemListener listener = ((ProductItemAdapter) target).listener;
                    listener.onProductItemPosition(Objects.requireNonNull(productItem.getProductId()));
                } else {
                    ((ProductItemAdapter) target).listener.onProductItemRemoved(productItem);
                }
                break;
            default:
                throw null;
        }
    }
}
