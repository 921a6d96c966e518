/*
 * Binds cart entries to rows inflated from item_cart, showing name, description, image, total
 * price, quantity and a checkbox. Each bind reads one CartItemVO and installs new listeners on the
 * decrease, increase and checkbox views, handing them this adapter, the holder, the item and a
 * shared quantity holder. The public flags checkboxVisible and allChecked are read on every bind,
 * so changing them affects only rows bound afterwards. While allChecked is set, each bind also
 * reports its item as checked to cartListener. cartItems is replaced by the inherited items list
 * on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.CartItemListener;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.CartItemVO;

import java.util.ArrayList;
import java.util.List;

public final class CartItemAdapter extends ItemAdapter {
    /**
     * When true, every row bound is checked and reported to cartListener as checked, whatever the
     * item's own selected flag says.
     */
    public boolean allChecked;
    /**
     * Decides cb_item visibility on each bind; the constructor sets it to true, so checkboxes show
     * until a caller clears it.
     */
    public boolean checkboxVisible;
    /**
     * Starts as an empty list and is reassigned to the inherited items list inside bindItem, so it
     * mirrors that list only once a row has been bound.
     */
    public List<CartItemVO> cartItems;
    public CartItemListener cartListener;
    public Context context;
    public CartItemListener itemListener;
    public boolean selectionMode;

    /**
     * The one delegate is stored as both itemListener and cartListener; bindItem itself calls only
     * cartListener.
     */
    public CartItemAdapter(Context context, CartItemListener delegate) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.context = context;
        this.itemListener = delegate;
        this.checkboxVisible = true;
        this.cartListener = delegate;
        this.cartItems = new ArrayList<>();
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, final int position) {
        CartItemVO cartItemVO = (CartItemVO) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Runs on every bind, so cartItems always points at whatever the inherited items field
        // holds at that moment.
        this.cartItems = items;
        View itemView = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        AppCompatTextView tv_item_name = (AppCompatTextView) itemView.findViewById(R.id.tv_item_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv_item_name, "viewHolder.itemView.tv_item_name");
        kotlin.jvm.internal.Intrinsics.checkNotNull(cartItemVO);
        tv_item_name.setText(cartItemVO.getItemName());
        View itemView2 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView2, "viewHolder.itemView");
        AppCompatTextView tv_desc = (AppCompatTextView) itemView2.findViewById(R.id.tv_desc);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv_desc, "viewHolder.itemView.tv_desc");

        tv_desc.setText(cartItemVO.getDescription());

        // The placeholder logo shows until the image URL loads; centerCrop fills the image view
        // and crops any overflow.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(cartItemVO.getItemImageUrl()).placeholder(R.drawable.app_logo)).centerCrop();
        View imageItemView = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageItemView, "viewHolder.itemView");
        request.into((AppCompatImageView) imageItemView.findViewById(R.id.iv_item));

        View itemView3 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView3, "viewHolder.itemView");
        AppCompatTextView tv_item_price = (AppCompatTextView) itemView3.findViewById(R.id.tv_item_price);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv_item_price, "viewHolder.itemView.tv_item_price");
        tv_item_price.setText(cartItemVO.getTotalPriceDesc());

        // Mutable holder shared by the decrease and increase listeners.
        final kotlin.jvm.internal.Ref.ObjectRef<Integer> totalQuantity2 = new kotlin.jvm.internal.Ref.ObjectRef<>();
        // Seeded from the model at bind time; a new holder is made on each bind, so a rebind
        // resets it to the model's current quantity.
        totalQuantity2.element = cartItemVO.getTotalQuantity();

        View itemView4 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView4, "viewHolder.itemView");
        AppCompatTextView tv_quantity = (AppCompatTextView) itemView4.findViewById(R.id.tv_quantity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv_quantity, "viewHolder.itemView.tv_quantity");
        // Shows the model's quantity as text; the holder above starts at this same value.
        tv_quantity.setText(String.valueOf(cartItemVO.getTotalQuantity()));

        // Decrease and increase use the same listener class, told apart by its first argument (0
        // here, 1 below); both get this bind's position and the one shared quantity holder.
        View itemView5 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView5, "viewHolder.itemView");
        ((TextView) itemView5.findViewById(R.id.tv_decrease)).setOnClickListener(new unnamed.CartQuantityClickListener(0, position, this, totalQuantity2, viewHolder, cartItemVO));

        View itemView6 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView6, "viewHolder.itemView");
        ((AppCompatTextView) itemView6.findViewById(R.id.tv_increase)).setOnClickListener(new unnamed.CartQuantityClickListener(1, position, this, totalQuantity2, viewHolder, cartItemVO));

        View itemView7 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView7, "viewHolder.itemView");
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) itemView7.findViewById(R.id.cb_item);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(materialCheckBox, "viewHolder.itemView.cb_item");

        materialCheckBox.setVisibility(View.GONE);

        // Visibility follows checkboxVisible; false keeps the box gone, true shows it.
        boolean z = this.checkboxVisible;
        if (z) {
            View itemView8 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView8, "viewHolder.itemView");
            MaterialCheckBox cb_item = (MaterialCheckBox) itemView8.findViewById(R.id.cb_item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cb_item, "viewHolder.itemView.cb_item");
            cb_item.setVisibility(View.VISIBLE);
        } else if (!z) {
            View itemView9 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView9, "viewHolder.itemView");
            MaterialCheckBox cb_item2 = (MaterialCheckBox) itemView9.findViewById(R.id.cb_item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cb_item2, "viewHolder.itemView.cb_item");
            cb_item2.setVisibility(View.GONE);
        }

        // allChecked wins: the box is checked and cartListener is told on every bind of every row.
        // Otherwise the box is cleared and then checked only if isSelected is true. Example:
        // allChecked false and selected true gives cleared, then checked, with no listener call.
        if (this.allChecked) {
            View itemView10 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView10, "viewHolder.itemView");
            MaterialCheckBox cb_item3 = (MaterialCheckBox) itemView10.findViewById(R.id.cb_item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cb_item3, "viewHolder.itemView.cb_item");
            cb_item3.setChecked(true);
            this.cartListener.onCartItemChecked(cartItemVO, true);
        } else {
            View itemView11 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView11, "viewHolder.itemView");
            MaterialCheckBox cb_item4 = (MaterialCheckBox) itemView11.findViewById(R.id.cb_item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cb_item4, "viewHolder.itemView.cb_item");
            // Clearing first keeps a check left on this view by an earlier bind from showing on an
            // unselected item.
            cb_item4.setChecked(false);
            Boolean selected = cartItemVO.isSelected();
            // A null isSelected makes checkNotNull throw a NullPointerException here.
            kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
            if (selected) {
                View itemView12 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView12, "viewHolder.itemView");
                MaterialCheckBox cb_item5 = (MaterialCheckBox) itemView12.findViewById(R.id.cb_item);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cb_item5, "viewHolder.itemView.cb_item");
                cb_item5.setChecked(true);
            }
        }

        // The checkbox listener is replaced on each bind, so it refers to the item now shown in
        // this holder.
        View itemView12 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView12, "viewHolder.itemView");

        ((MaterialCheckBox) itemView12.findViewById(R.id.cb_item)).setOnClickListener(new CartCheckBoxListener(this, viewHolder, cartItemVO));
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false: the view takes its layout params from viewGroup, but the caller
        // adds it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cart, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont…m_cart, viewGroup, false)");
        return inflate;
    }
}
