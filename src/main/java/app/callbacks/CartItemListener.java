/*
 * Cart row callbacks: checked-state changes, and item changes with boxed Integer quantity and
 * position.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.CartItemVO;

public interface CartItemListener {
    void onCartItemChecked(CartItemVO cartItemVO, boolean isChecked);
    void onCartItemChanged(CartItemVO cartItemVO,Integer quantity, Integer position);
}
