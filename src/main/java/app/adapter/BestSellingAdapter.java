/*
 * Fills best-selling product rows from BestSellingVO items: createItemView inflates the promotion
 * row layout, and bindItem sets the favourite icon, name, discount views, prices and image, then
 * attaches click handlers. The row and its favourite button each get a
 * BestSellingWishClickListener that holds this adapter and the item, so those handlers can reach
 * the listener and context stored here. Glide loads images against the context kept at
 * construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.BestSellingListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.BestSellingVO;

import unnamed.BestSellingWishClickListener;

public final class BestSellingAdapter extends ItemAdapter {

    public final BestSellingListener listener;
    public Context context;
    public BestSellingAdapter(Context context, BestSellingListener delegate) {
        super(context);
        this.context = context;
        this.listener = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup,
                               int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_promotion, viewGroup, false);
    }
    @Override
    public void bindItem(ItemViewHolder holder, Object obj, int position) {
        BestSellingVO itemVO = (BestSellingVO) obj;
        // Only the exact value 1 shows the filled favourite icon, and any other value such as 0 or
        // 2 shows the empty one. Each bind sets one of the two icons, so a recycled row never
        // keeps the previous item's icon.
        Integer alreadyWish = itemVO.getAlreadyWished();
        if (alreadyWish == 1) {
            ((ImageButton) holder.itemView.<View>findViewById(ResourceIds.iv_favourite)).setImageResource(R.drawable.ic_favourite);
        } else {
            ((ImageButton) holder.itemView.<View>findViewById(ResourceIds.iv_favourite)).setImageResource(R.drawable.ic_not_favorite);
        }

        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_item_name).setText(itemVO.getName());

        Double discount = itemVO.getDiscount();
        // A positive discount shows the percent label and the original price. Zero or a negative
        // discount hides both with GONE, so they take no space. Both branches set visibility,
        // which keeps recycled rows consistent.
        Boolean condition = discount > 0;
        if (condition == true) {
            //discount
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_discount_percent).setVisibility(View.VISIBLE);
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setVisibility(View.VISIBLE);
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setText(itemVO.getDiscountText());
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setText(itemVO.getOriginalPriceDesc());
            TextView tv_original_price = holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price);
            // OR-ing in bit 16 keeps the view's other paint flags, and setting it again on a
            // rebind changes nothing.
            tv_original_price.setPaintFlags(holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).getPaintFlags() | 16);
        }else{
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_discount_percent).setVisibility(View.GONE);
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setVisibility(View.GONE);
        }

        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(itemVO.getImageUrl()).placeholder(R.drawable.app_logo)).centerCrop();
        request.into((ImageView) holder.itemView.findViewById(ResourceIds.iv_item));
        // These texts are set on every bind, whether the discount views are shown or hidden.
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_discount_percent).setText(itemVO.getDiscountText());
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_price).setText(itemVO.getPriceDesc());
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setText(itemVO.getOriginalPriceDesc());
        TextView originalPriceView = holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price);
        originalPriceView.setPaintFlags(holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).getPaintFlags() | 16);
        // The first argument is the only difference between the two listeners: 0 for the whole row
        // and 1 for the favourite button.
        holder.itemView.setOnClickListener(new BestSellingWishClickListener(0, this, itemVO));
        ((ImageButton) holder.itemView.<View>findViewById(ResourceIds.iv_favourite)).setOnClickListener(new BestSellingWishClickListener(1, this, itemVO));

    }

}
