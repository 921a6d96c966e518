/*
 * Shows shop branches as rows. bindItem fills the name, address, phone, opening hours and open
 * status from a BranchVO. It then sets a BranchClickListener on the get-direction text, so a tap
 * hands that branch to the BranchListener stored here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.BranchListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.BranchVO;

public final class ShopLocationAdapter extends ItemAdapter {

    public final BranchListener listener;
    public ShopLocationAdapter(Context context, BranchListener delegate) {
        super(context);
        this.listener = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup,
                               int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_location, viewGroup, false);
        // Each row matches the parent in both width and height, and these params replace the sizes
        // from the layout file's root.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object data, int position) {
        // Items must be BranchVO or null, or the cast fails.
        BranchVO itemVO = (BranchVO) data;
        TextView textView = viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_shop_name);
        // A null item is tolerated: every field gets null text, and the direction listener is
        // still attached, so a tap passes null to onBranchSelected.
        CharSequence text = itemVO != null ? itemVO.getName() : null;
        textView.setText(text);
        textView = viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_shop_address);
        text = itemVO != null ? itemVO.getAddress() : null;
        textView.setText(text);
        textView = viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_phone);
        text = itemVO != null ? itemVO.getPhoneNo() : null;
        textView.setText(text);
        textView = viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_hours);
        text = itemVO != null ? itemVO.getOpeningHour() : null;
        textView.setText(text);
        textView = viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_open);
        text = itemVO != null ? itemVO.getOpenStatus() : null;
        textView.setText(text);
        viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_get_direction).setOnClickListener(new BranchClickListener(this, itemVO));


    }

}
