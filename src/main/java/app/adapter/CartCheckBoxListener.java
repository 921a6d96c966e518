/*
 * Click handler for a cart row's checkbox. It runs after the click has toggled the box, reads the
 * new checked state, stores that state in the adapter's shared selectionMode field, and reports
 * the item with the same state to the adapter's cartListener.
 */
package app.adapter;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dornetro.onlinestore.models.CartItemVO;

import app.resource.ids.ResourceIds;

public final class CartCheckBoxListener implements View.OnClickListener {

    public final CartItemAdapter adapter;

    //Define view information
    public final ItemAdapter.ItemViewHolder holder;

    //Define product data information
    public final CartItemVO cartItem;

    public CartCheckBoxListener(CartItemAdapter adapter, ItemAdapter.ItemViewHolder holder, CartItemVO cartItem) {

        this.adapter = adapter;
        this.holder = holder;
        this.cartItem = cartItem;
    }

    @Override
    public final void onClick(View v) {

        // selectionMode is one field for the whole adapter, so every click on any row overwrites
        // it with that row's state.
        adapter.selectionMode = ((MaterialCheckBox) this.holder.itemView.<MaterialCheckBox>findViewById(ResourceIds.cb_item)).isChecked();
        if(adapter.selectionMode){
            adapter.cartListener.onCartItemChecked(cartItem,true);
        }else{
            adapter.cartListener.onCartItemChecked(cartItem,false);
        }
    }
}
