/*
 * Renders each checkout line read-only. The item is cast to PreLoadCartVO, and its name, unit
 * price text and total quantity fill three text views while Glide loads its image with the app
 * logo as placeholder. No click listener is set, so rows report nothing. Because the base type is
 * used raw, the cast in bindItem is the only type check, and any other item type throws
 * ClassCastException.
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
import com.dornetro.onlinestore.models.PreLoadCartVO;

/**
 * Display-only adapter for the cart lines being checked out.
 */
public final class CheckOrderAdapter extends ItemAdapter {
    /**
     * The same Context passed to super; Glide is started from this field.
     */
    public Context context;

    public CheckOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Quantity is shown with a leading " x ", as in OrderItemAdapter.
     */
    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, int position) {
        PreLoadCartVO cartVO = (PreLoadCartVO) item;

        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_item_name))
                .setText(cartVO.getItemName());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_item_price))
                .setText(cartVO.getUnitPriceDesc());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_quantity))
                .setText(" x " + String.valueOf(cartVO.getTotalQuantity()));

        com.bumptech.glide.Glide.with(context)
                .load(cartVO.getItemImageUrl())
                .placeholder(R.drawable.app_logo)
                .centerCrop()
                .into((AppCompatImageView) viewHolder.itemView.findViewById(ResourceIds.iv_item));
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        // attachToRoot is false: the RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_check_order, viewGroup, false);
    }
}
