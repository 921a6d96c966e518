/*
 * Shows new-arrival products as rows. createItemView inflates one layout per row, and bindItem
 * fills it from a NewArrivalVO: the wish icon, name, price, a struck-through original price (shown
 * only when the item has a discount) and an image loaded through Glide. Each bind then attaches
 * two NewArrivalWishClickListener objects that hold this adapter and the item, so they can reach
 * the public listener field.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.NewArrivalListener;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.NewArrivalVO;

import unnamed.NewArrivalWishClickListener;

public final class NewArrivalAdapter extends ItemAdapter {

    /**
     * Kept so bindItem can hand it to Glide. It is the same Context the constructor passes to the
     * superclass.
     */
    public Context context;
    public final NewArrivalListener listener;

    public NewArrivalAdapter(Context context, NewArrivalListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Inflates with attachToRoot false, so the parent's layout params are applied but the row
     * comes back unattached, leaving the adding to the caller.
     */
    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(
                R.layout.item_home_new_product,
                viewGroup, false
        );
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, int position) {
        // The cast assumes every item bound here is a NewArrivalVO. Any other type throws
        // ClassCastException.
        NewArrivalVO newArrivalVO = (NewArrivalVO) item;

        // Only the value 1 picks the favourite drawable, and 0 or any other value shows the
        // not-favourite one. Both branches set an image, so a recycled row never keeps the
        // previous item's icon.
        if (newArrivalVO.getAlreadyWished() == 1) {
            ((ImageButton) viewHolder.itemView.findViewById(ResourceIds.iv_favourite))
                    .setImageResource(R.drawable.ic_favourite);
        } else {
            ((ImageButton) viewHolder.itemView.findViewById(ResourceIds.iv_favourite))
                    .setImageResource(R.drawable.ic_not_favorite);
        }

        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_item_name))
                .setText(newArrivalVO.getName());
        // The original price shows only for a discount above 0.0. For example, a discount of 10.0
        // makes it visible, while 0.0 or a negative value hides it with GONE, which also frees its
        // space. Visibility is set in both branches so a reused row matches its new item.
        if (newArrivalVO.getDiscount() > 0.0) {
            ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price))
                    .setVisibility(View.VISIBLE);
            ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price))
                    .setText(newArrivalVO.getDiscountText());
            ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price))
                    .setText(newArrivalVO.getOriginalPriceDesc());
            ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price)).setPaintFlags(
                    ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price))
                            .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price))
                    .setVisibility(View.GONE);
        }
        // app_logo appears while the image loads. centerCrop fills the ImageView and crops
        // whatever overflows. Glide.with(context) ties the load to that context's lifecycle.
        com.bumptech.glide.Glide.with(context)
                .load(newArrivalVO.getImageUrl())
                .placeholder(R.drawable.app_logo)
                .centerCrop()
                .into((ImageView) viewHolder.itemView.findViewById(ResourceIds.iv_item));

        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_price))
                .setText(newArrivalVO.getPriceDesc());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price))
                .setText(newArrivalVO.getOriginalPriceDesc());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price)).setPaintFlags(
                ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_original_price))
                        .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The listeners capture this bind's item, so a reused row reports the item it now shows.
        viewHolder.itemView.setOnClickListener(new NewArrivalWishClickListener(0, this, newArrivalVO));
        ((ImageButton) viewHolder.itemView.findViewById(ResourceIds.iv_favourite))
                .setOnClickListener(new NewArrivalWishClickListener(1, this, newArrivalVO));
    }
}
