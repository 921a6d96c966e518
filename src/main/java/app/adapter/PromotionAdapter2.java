/*
 * Fills each best-offer row from a PromotionAllVO and routes its two taps to the
 * PromotionAllListener. The heart icon and the discount views are set in both branches at every
 * bind, so a recycled row never keeps the state of the item it showed before. The row tap passes
 * the item to onPromotionAllClick. The heart tap checks alreadyWished at click time and calls
 * either onPromotionAllPosition with the product id or onPromotionAllFavorite with the item. The
 * item is cast from Object without a check.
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
import app.callbacks.PromotionAllListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.PromotionAllVO;

/**
 * Binds the best-offer PromotionAllVO rows into the item_home_promotion layout: wish state, name,
 * price and discount texts and image. The row opens the product, the heart adds or removes the
 * wish.
 */
public final class PromotionAdapter2 extends ItemAdapter {

    public final PromotionAllListener listener;
    /**
     * The same Context given to super; Glide loads through it.
     */
    public Context context;

    public PromotionAdapter2(Context context, PromotionAllListener delegate) {
        super(context);
        this.context = context;
        this.listener = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_promotion, viewGroup, false);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object obj, int position) {
        PromotionAllVO itemVO = (PromotionAllVO) obj;
        // Only the value 1 shows the filled icon.
        if (itemVO.getAlreadyWished() == 1) {
            ((ImageButton) holder.itemView.<View>findViewById(ResourceIds.iv_favourite)).setImageResource(R.drawable.ic_favourite);
        } else {
            ((ImageButton) holder.itemView.<View>findViewById(ResourceIds.iv_favourite)).setImageResource(R.drawable.ic_not_favorite);
        }

        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_item_name).setText(itemVO.getName());

        // Zero or a negative discount hides both discount views.
        if (itemVO.getDiscount() > 0) {
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_discount_percent).setVisibility(View.VISIBLE);
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_discount_percent).setVisibility(View.GONE);
            holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setVisibility(View.GONE);
        }

        com.bumptech.glide.Glide.with(this.context).load(itemVO.getImageUrl()).placeholder(R.drawable.app_logo).centerCrop()
                .into((ImageView) holder.itemView.findViewById(ResourceIds.iv_item));
        // These texts are set whatever the discount, so a hidden view still holds this item's
        // text.
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_discount_percent).setText(itemVO.getDiscountText());
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_price).setText(itemVO.getPriceDesc());
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price).setText(itemVO.getOriginalPriceDesc());
        // OR-ing keeps the view's other paint flags. The flag is added on every bind and never
        // cleared, so a row's original price stays struck through even when it is reused.
        TextView originalPriceView = holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_original_price);
        // 16 strikes through the original price.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | 16);

        // Both lambdas capture itemVO, so a tap reports the item from this row's latest bind.
        holder.itemView.setOnClickListener(view -> listener.onPromotionAllClick(itemVO));
        ((ImageButton) holder.itemView.<View>findViewById(ResourceIds.iv_favourite)).setOnClickListener(view -> {
            // An item already on the wish list is removed, otherwise it is added.
            if (itemVO.getAlreadyWished() == 1) {
                // alreadyWished is read at tap time, but the heart icon changes only on the next
                // bind. Removal passes only the product id, while adding passes the whole item.
                listener.onPromotionAllPosition(itemVO.getProductId());
            } else {
                listener.onPromotionAllFavorite(itemVO);
            }
        });
    }

}
