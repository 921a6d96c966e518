/*
 * Displays the items of one order as read-only rows, each showing the name, cost text, quantity
 * and image of an OrderDetailItemVO. No click listeners are set, so the rows do not respond to
 * taps.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.OrderDetailItemVO;

public final class OrderItemAdapter extends ItemAdapter {
    /**
     * Held for the Glide call in bindItem.
     */
    public Context context;

    public OrderItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, int position) {
        // Assumes each item is an OrderDetailItemVO. The quantity gets a leading " x ", so a total
        // of 3 renders as " x 3".
        OrderDetailItemVO orderItemVO = (OrderDetailItemVO) item;
        
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_item_name))
                .setText(orderItemVO.getName());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_item_price))
                .setText(orderItemVO.getItemCostText());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_quantity))
                .setText(" x " + String.valueOf(orderItemVO.getTotalItem()));

        // sample_best_selling_2 is shown only when the image fails to load.
        com.bumptech.glide.Glide.with(context)
                .load(orderItemVO.getItemImageUrl())
                .error(R.drawable.sample_best_selling_2)
                .centerCrop()
                .into((AppCompatImageView) viewHolder.itemView.findViewById(ResourceIds.iv_item));

    }


    /**
     * Inflates item_order_item without attaching it, so the parent's layout params still apply.
     */
    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_order_item, viewGroup, false);
    }
}
