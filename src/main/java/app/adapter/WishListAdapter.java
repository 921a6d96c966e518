/*
 * Shows wish-list products in the product row layout through ItemAdapter. bindItem sets name,
 * price and image, then attaches click listeners to the favourite button, the whole row and the
 * add-to-cart button. All three are IndexedClickListener instances that differ only in their first
 * argument, 0, 1 or 2, and each gets this adapter and the row's item.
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
import app.callbacks.WishListListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.WishListVO;

public final class WishListAdapter extends ItemAdapter<WishListVO> {
    /**
     * Holds the same context as the base class field and is used for Glide image loads.
     */
    public Context context3;
    public final WishListListener listener;

    public WishListAdapter(Context context2, WishListListener wishListListener) {
        super(context2);
        this.context3 = context2;
        this.listener = wishListListener;
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, WishListVO wishListVO, int i) {
        TextView textView2 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_item_name);
        textView2.setText(wishListVO.getName());
        // On a load failure Glide shows the app logo, and centerCrop fills the image view.
        com.bumptech.glide.RequestBuilder centerCrop = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context3).load(wishListVO.getImageUrl()).error(R.drawable.app_logo)).centerCrop();
        ImageView imageView = (ImageView) itemViewHolder.itemView.findViewById(ResourceIds.iv_item);
        centerCrop.into(imageView);
        TextView textView3 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_price);
        textView3.setText(wishListVO.getPriceText());
        ImageButton imageButton = (ImageButton) itemViewHolder.itemView.findViewById(ResourceIds.iv_favourite);
        // Listeners are set anew on each bind, so a recycled row acts on the item it now shows.
        imageButton.setOnClickListener(new unnamed.IndexedClickListener(0, this, wishListVO));
        itemViewHolder.itemView.setOnClickListener(new unnamed.IndexedClickListener(1, this, wishListVO));
        TextView textView4 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.btn_add_to_cart);
        textView4.setOnClickListener(new unnamed.IndexedClickListener(2, this, wishListVO));
        TextView textView5 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.btn_add_to_cart);
        // The add-to-cart button gets a listener but is then hidden with GONE, so it takes no taps
        // and takes up no space.
        textView5.setVisibility(View.GONE);
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
        return inflate;
    }
}
