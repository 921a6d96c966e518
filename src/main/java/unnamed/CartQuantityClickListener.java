/*
 * Changes a cart row's quantity in place when one of its buttons is clicked. onClick reads the
 * action code fixed at construction, updates the count held in the shared Ref, writes it to the
 * row's tv_quantity and reports it to the adapter's cartListener. The count lives in a Ref rather
 * than a plain field, so every listener built with the same Ref sees the new value.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dornetro.onlinestore.models.CartItemVO;

import app.resource.ids.ResourceIds;
import app.adapter.CartItemAdapter;
import app.adapter.ItemAdapter;

import kotlin.jvm.internal.Ref;

/**
 * Quantity buttons of a cart row: 0 decreases and 1 increases the shared totalQuantity, shows it
 * in tv_quantity and hands the new count to the adapter's CartItemListener.
 */
public final class CartQuantityClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final CartItemAdapter adapter;
    /**
     * Mutable box for the row's current count. After a change, the number shown and the number
     * reported both come from it.
     */
    public final Ref.ObjectRef<Integer> totalQuantity;
    public final ItemAdapter.ItemViewHolder holder;
    public final CartItemVO cartItem;

    public CartQuantityClickListener(int actionId, int position, CartItemAdapter adapter, Ref.ObjectRef<Integer> totalQuantity, ItemAdapter.ItemViewHolder holder, CartItemVO cartItem) {
        this.action = actionId;
        this.position = position;
        this.adapter = adapter;
        this.totalQuantity = totalQuantity;
        this.holder = holder;
        this.cartItem = cartItem;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The quantity never goes below 1.
                if (totalQuantity.element > 1) {
                    totalQuantity.element = totalQuantity.element - 1;
                    ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.tv_quantity)).setText(String.valueOf(totalQuantity.element));
                    adapter.cartListener.onCartItemChanged(cartItem, totalQuantity.element, position);
                }
                break;
            case 1:
                // There is no upper limit; for example, 4 becomes 5, is shown, and is reported as
                // 5.
                totalQuantity.element = totalQuantity.element + 1;
                ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.tv_quantity)).setText(String.valueOf(totalQuantity.element));
                adapter.cartListener.onCartItemChanged(cartItem, totalQuantity.element, position);
                break;
            // Any other action code throws NullPointerException.
            default:
                throw null;
        }
    }
}
