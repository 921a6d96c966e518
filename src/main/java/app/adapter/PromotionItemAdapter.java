/*
 * Fills each promoted product row from a PromotionItemVO. The name and sell price fill text views
 * and Glide loads the image with the app logo as placeholder. The struck-through original price is
 * shown only when discountPercent is above zero. Two PromotionItemClickListener instances, one on
 * the row and one on the add-to-cart button, each get an action code, this adapter and the item,
 * and both are rebuilt at every bind. The item is cast from Object, so any other type throws
 * ClassCastException.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.PromotionItemListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.PromotionItemVO;

import unnamed.PromotionItemClickListener;

/**
 * Binds the PromotionItemVO rows of one promotion into the item_promotion_item layout: name,
 * image, sell price and original price. The row opens the product (action 0) and the add-to-cart
 * button adds it (action 1).
 */
public final class PromotionItemAdapter extends ItemAdapter {

    /**
     * Final and public; the click listeners receive this adapter rather than this field.
     */
    public final PromotionItemListener listener;
    public Context context;

    public PromotionItemAdapter(Context context, PromotionItemListener delegate) {
        super(context);
        this.context = context;
        this.listener = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_promotion_item, viewGroup, false);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object obj, int position) {
        PromotionItemVO itemVO = (PromotionItemVO) obj;

        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_item_name).setText(itemVO.getItemName());

        // Zero or a negative discount hides the original price.
        if (itemVO.getDiscountPercent() > 0) {
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setVisibility(View.GONE);
        }

        // centerCrop fills the image view and crops the overflow; the logo shows until the load
        // completes.
        com.bumptech.glide.Glide.with(this.context).load(itemVO.getItemImage()).placeholder(R.drawable.app_logo).centerCrop()
                .into((ImageView) holder.itemView.findViewById(ResourceIds.iv_item));
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_price).setText(itemVO.getSellPriceDesc());
        // The original price text is set whether or not its view is visible, so a hidden view
        // still holds this item's value.
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setText(itemVO.getOriginalPriceDesc());
        // The strike-through flag is ORed in at each bind and never removed, which keeps the
        // view's other paint flags intact.
        TextView originalPriceView = holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price);
        // 16 strikes through the original price.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | 16);

        // Both listeners are created anew at each bind, so a recycled row acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(new PromotionItemClickListener(0, this, itemVO));
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.btn_add_to_cart).setOnClickListener(new PromotionItemClickListener(1, this, itemVO));
    }

}
