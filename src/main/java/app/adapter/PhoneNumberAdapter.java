/*
 * Shows phone number strings, one per row. bindItem writes the string into the row's phone text
 * view and gives that view a TextClickListener holding this adapter and the number, so a tap can
 * reach the TextListener stored here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.TextListener;

import com.dornetro.onlinestore.R;

public final class PhoneNumberAdapter extends ItemAdapter {
    public final TextListener listener;
    public PhoneNumberAdapter(Context context, TextListener delegate) {
        super(context);
        this.listener = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup,
                               int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_phone_number, viewGroup, false);
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object data, int position) {
        // Each data item must be a String, or this cast fails.
        String phone = (String)data;

        TextView tv_phone = viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_phone);
        tv_phone.setText(phone);
        viewHolder.itemView.<AppCompatTextView>findViewById(ResourceIds.tv_phone).setOnClickListener(new TextClickListener(this, phone));
    }
}
