/*
 * Binds each DeliveryAddressVO into an address row: title and full address fill two text views.
 * Each of three buttons gets a DeliveryAddressClickListener built with an action code, this
 * adapter and the address. The select button is shown only when the adapter was built with
 * isSelectMode true, yet its listener is attached either way. The mode is final, so switching
 * modes needs a new adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.DeliveryAddressListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.DeliveryAddressVO;

import unnamed.DeliveryAddressClickListener;

/**
 * Rows of the delivery address list: each can be edited or deleted, and in select mode also
 * selected.
 */
public final class DeliveryAddressAdapter extends ItemAdapter<DeliveryAddressVO> {
    /**
     * Fixed at construction; the click listeners receive this adapter rather than the listener
     * itself.
     */
    public final DeliveryAddressListener listener;
    public final boolean isSelectMode;

    public DeliveryAddressAdapter(Context context, DeliveryAddressListener deliveryAddressListener, boolean isSelectMode) {
        super(context);
        this.listener = deliveryAddressListener;
        this.isSelectMode = isSelectMode;
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, DeliveryAddressVO deliveryAddressVO, int i) {
        TextView textView = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_address_name);
        textView.setText(deliveryAddressVO.getTitle());
        TextView textView2 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_address_detail);
        textView2.setText(deliveryAddressVO.getFullAddress());
        // 0 deletes, 1 edits, 2 selects (DeliveryAddressClickListener).
        itemViewHolder.itemView.findViewById(ResourceIds.btn_address_delete).setOnClickListener(new DeliveryAddressClickListener(0, this, deliveryAddressVO));
        itemViewHolder.itemView.findViewById(ResourceIds.btn_edit_address).setOnClickListener(new DeliveryAddressClickListener(1, this, deliveryAddressVO));
        View selectButton = itemViewHolder.itemView.findViewById(ResourceIds.btn_select_address);
        selectButton.setOnClickListener(new DeliveryAddressClickListener(2, this, deliveryAddressVO));
        // GONE rather than INVISIBLE, so the hidden select button takes no space in the row.
        selectButton.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_delivery_address, viewGroup, false);
    }
}
