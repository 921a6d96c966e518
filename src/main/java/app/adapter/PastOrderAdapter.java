/*
 * Shows past orders in a RecyclerView through ItemAdapter. Each bound row gets the order's code,
 * date, payment type and total, and a tap goes through PastOrderClickListener to the
 * PastOrderListener kept here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.PastOrderListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.PastOrderVO;

public final class PastOrderAdapter extends ItemAdapter<PastOrderVO> {
    public final PastOrderListener listener;

    public PastOrderAdapter(Context context, PastOrderListener pastOrderListener) {
        super(context);
        this.listener = pastOrderListener;
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, PastOrderVO pastOrderVO, int i) {
        TextView textView2 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_order_code);
        // The label goes before the code, so code 77 reads "Order Code : 77".
        StringBuilder sb = new StringBuilder();
        sb.append("Order Code : ");
        sb.append(pastOrderVO.getOrderCodeNo());
        textView2.setText(sb.toString());
        TextView textView3 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_order_date);
        textView3.setText(pastOrderVO.getOrderedDate());
        TextView textView4 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_payment_method);
        textView4.setText(pastOrderVO.getPaymentType());
        TextView textView5 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_total);
        textView5.setText(pastOrderVO.getTotalCost());
        // Replaced on every bind because rows are recycled. The new listener holds the order this
        // row now shows.
        PastOrderClickListener clickListener = new PastOrderClickListener(this, pastOrderVO);
        itemViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        // attachToRoot is false since RecyclerView adds the row itself, while the parent still
        // supplies layout params for the row's root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_past_order, viewGroup, false);
        return inflate;
    }
}
