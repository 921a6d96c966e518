/*
 * Fills each promotion row from a PromotionBody. Glide loads the promotion image with the app logo
 * as placeholder, the title fills one text view, and the start and end dates fill another. A
 * PromotionClickListener built with action 0, this adapter and the promotion is set on the whole
 * row at each bind. The item is cast from Object, so any other type throws ClassCastException.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.PromotionBodyListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.network.response.PromotionBody;

import unnamed.PromotionClickListener;

/**
 * Binds PromotionBody rows of the promotions tab into the item_promotion layout: image, title and
 * duration. A tap on a row goes to the listener.
 */
public final class PromotionAdapter extends ItemAdapter {

    /**
     * Final and public; the row's click listener receives this adapter, not this field.
     */
    public final PromotionBodyListener listener;
    public Context context;

    public PromotionAdapter(Context context, PromotionBodyListener delegate) {
        super(context);
        this.context = context;
        this.listener = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_promotion, viewGroup, false);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object obj, int position) {
        PromotionBody promotion = (PromotionBody) obj;

        com.bumptech.glide.Glide.with(this.context).load(promotion.getPromotionImage()).placeholder(R.drawable.app_logo)
                .into((ImageView) holder.itemView.findViewById(ResourceIds.iv_item));
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_promotion_name).setText(promotion.getPromotionTitle());
        // Same " ~ " join as the promotion detail screen.
        holder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_promotion_duration).setText(promotion.getStartDate() + " ~ " + promotion.getEndDate());

        // A new listener on every bind, so a recycled row reports the promotion it currently
        // shows.
        holder.itemView.setOnClickListener(new PromotionClickListener(0, this, promotion));
    }

}
