/*
 * Row click handler for ProductImageAdapter. It records the clicked row's layout position as the
 * adapter's selectedPosition, redraws every row so the selection shows, and then reports that
 * position and the item to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.ItemVO;

public final class ItemClickListener implements View.OnClickListener {


    public final ProductImageAdapter adapter;

    //Define view information
    public final ItemAdapter.ItemViewHolder holder;

    //Define product data information
    public final ItemVO item;

    public ItemClickListener(ProductImageAdapter adapter, ItemAdapter.ItemViewHolder holder, ItemVO item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        adapter.selectedPosition = this.holder.getLayoutPosition();
        adapter.notifyDataSetChanged();
        adapter.listener.onItemChanged(adapter.selectedPosition, item);
    }
}
