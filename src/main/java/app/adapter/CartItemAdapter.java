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

/**
 * Cart rows with name, description, image, total price, quantity controls and a selection
 * checkbox. checkboxVisible starts true, and allChecked overrides each item's own selection.
 */
public final class CartItemAdapter extends ItemAdapter {
    public boolean allChecked;
    public boolean checkboxVisible;
    public List<CartItemVO> cartItems;
    public CartItemListener cartListener;
    public Context context;
    public CartItemListener itemListener;
    public boolean selectionMode;

    /**
     * Both listener fields end up holding the same delegate.
     */
    public CartItemAdapter(Context context, CartItemListener delegate) {
        super(context);
        o0.o.c.g.e(context, "context");
        o0.o.c.g.e(delegate, "delegate");
        this.context = context;
        this.itemListener = delegate;
        this.checkboxVisible = true;
        this.cartListener = delegate;
        this.cartItems = new ArrayList<>();
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, Object item, final int position) {
        CartItemVO cartItemVO = (CartItemVO) item;
        o0.o.c.g.e(viewHolder, "viewHolder");
        // cartItems is reassigned to the items field on every bind, so the empty list from the
        // constructor lasts only until the first row is bound.
        this.cartItems = items;
        View itemView = viewHolder.itemView;
        o0.o.c.g.d(itemView, "viewHolder.itemView");
        AppCompatTextView tv_item_name = (AppCompatTextView) itemView.findViewById(R.id.tv_item_name);
        o0.o.c.g.d(tv_item_name, "viewHolder.itemView.tv_item_name");
        o0.o.c.g.c(cartItemVO);
        tv_item_name.setText(cartItemVO.getItemName());
        View itemView2 = viewHolder.itemView;
        o0.o.c.g.d(itemView2, "viewHolder.itemView");
        AppCompatTextView tv_desc = (AppCompatTextView) itemView2.findViewById(R.id.tv_desc);
        o0.o.c.g.d(tv_desc, "viewHolder.itemView.tv_desc");

        tv_desc.setText(cartItemVO.getDescription());

        k0.b.a.i request = (k0.b.a.i) ((k0.b.a.i) k0.b.a.b.e(context).k(cartItemVO.getItemImageUrl()).f(R.drawable.app_logo)).b();
        View imageItemView = viewHolder.itemView;
        o0.o.c.g.d(imageItemView, "viewHolder.itemView");
        request.A((AppCompatImageView) imageItemView.findViewById(R.id.iv_item));

        View itemView3 = viewHolder.itemView;
        o0.o.c.g.d(itemView3, "viewHolder.itemView");
        AppCompatTextView tv_item_price = (AppCompatTextView) itemView3.findViewById(R.id.tv_item_price);
        o0.o.c.g.d(tv_item_price, "viewHolder.itemView.tv_item_price");
        tv_item_price.setText(cartItemVO.getTotalPriceDesc());

        // Mutable holder shared by the decrease and increase listeners.
        final o0.o.c.n<Integer> totalQuantity2 = new o0.o.c.n<>();
        // Seeded from the item at bind time. tv_quantity shows the same starting value.
        totalQuantity2.g = cartItemVO.getTotalQuantity();

        View itemView4 = viewHolder.itemView;
        o0.o.c.g.d(itemView4, "viewHolder.itemView");
        AppCompatTextView tv_quantity = (AppCompatTextView) itemView4.findViewById(R.id.tv_quantity);
        o0.o.c.g.d(tv_quantity, "viewHolder.itemView.tv_quantity");
        tv_quantity.setText(String.valueOf(cartItemVO.getTotalQuantity()));

        // Mode 0 goes with the decrease view and mode 1 with the increase view. Both share
        // totalQuantity2, so a change made through one is seen by the other.
        View itemView5 = viewHolder.itemView;
        o0.o.c.g.d(itemView5, "viewHolder.itemView");
        ((TextView) itemView5.findViewById(R.id.tv_decrease)).setOnClickListener(new unnamed.CartQuantityClickListener(0, position, this, totalQuantity2, viewHolder, cartItemVO));

        View itemView6 = viewHolder.itemView;
        o0.o.c.g.d(itemView6, "viewHolder.itemView");
        ((AppCompatTextView) itemView6.findViewById(R.id.tv_increase)).setOnClickListener(new unnamed.CartQuantityClickListener(1, position, this, totalQuantity2, viewHolder, cartItemVO));

        View itemView7 = viewHolder.itemView;
        o0.o.c.g.d(itemView7, "viewHolder.itemView");
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) itemView7.findViewById(R.id.cb_item);
        o0.o.c.g.d(materialCheckBox, "viewHolder.itemView.cb_item");

        // The checkbox is hidden first, then shown again below when checkboxVisible is true.
        materialCheckBox.setVisibility(View.GONE);

        boolean z = this.checkboxVisible;
        if (z) {
            View itemView8 = viewHolder.itemView;
            o0.o.c.g.d(itemView8, "viewHolder.itemView");
            MaterialCheckBox cb_item = (MaterialCheckBox) itemView8.findViewById(R.id.cb_item);
            o0.o.c.g.d(cb_item, "viewHolder.itemView.cb_item");
            cb_item.setVisibility(View.VISIBLE);
        } else if (!z) {
            View itemView9 = viewHolder.itemView;
            o0.o.c.g.d(itemView9, "viewHolder.itemView");
            MaterialCheckBox cb_item2 = (MaterialCheckBox) itemView9.findViewById(R.id.cb_item);
            o0.o.c.g.d(cb_item2, "viewHolder.itemView.cb_item");
            cb_item2.setVisibility(View.GONE);
        }

        // With allChecked, every bind checks the box and calls onCartItemChecked. The listener
        // therefore hears the same item again each time the row is rebound or scrolled back into
        // view.
        if (this.allChecked) {
            View itemView10 = viewHolder.itemView;
            o0.o.c.g.d(itemView10, "viewHolder.itemView");
            MaterialCheckBox cb_item3 = (MaterialCheckBox) itemView10.findViewById(R.id.cb_item);
            o0.o.c.g.d(cb_item3, "viewHolder.itemView.cb_item");
            cb_item3.setChecked(true);
            this.cartListener.onCartItemChecked(cartItemVO, true);
        } else {
            View itemView11 = viewHolder.itemView;
            o0.o.c.g.d(itemView11, "viewHolder.itemView");
            MaterialCheckBox cb_item4 = (MaterialCheckBox) itemView11.findViewById(R.id.cb_item);
            o0.o.c.g.d(cb_item4, "viewHolder.itemView.cb_item");
            // Cleared before the item's own flag is read, so a recycled checkbox never carries the
            // previous row's state.
            cb_item4.setChecked(false);
            // The if unboxes this Boolean, so a null value throws.
            Boolean selected = cartItemVO.isSelected();
            o0.o.c.g.c(selected);
            if (selected) {
                View itemView12 = viewHolder.itemView;
                o0.o.c.g.d(itemView12, "viewHolder.itemView");
                MaterialCheckBox cb_item5 = (MaterialCheckBox) itemView12.findViewById(R.id.cb_item);
                o0.o.c.g.d(cb_item5, "viewHolder.itemView.cb_item");
                cb_item5.setChecked(true);
            }
        }

        // Set on every bind so a click acts on this row's item.
        View itemView12 = viewHolder.itemView;
        o0.o.c.g.d(itemView12, "viewHolder.itemView");

        ((MaterialCheckBox) itemView12.findViewById(R.id.cb_item)).setOnClickListener(new CartCheckBoxListener(this, viewHolder, cartItemVO));
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int position) {
        o0.o.c.g.e(context, "context");
        o0.o.c.g.e(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cart, viewGroup, false);
        o0.o.c.g.d(inflate, "LayoutInflater.from(cont…m_cart, viewGroup, false)");
        return inflate;
    }
}
