/*
 * Fills one RecyclerView row per active order through ItemAdapter. createItemView inflates the
 * row, and bindItem writes the order's code, date, payment type and total into its text views. A
 * row tap goes through ActiveOrderClickListener to the ActiveOrderListener kept here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.ActiveOrderListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.ActiveOrderVO;

public final class ActiveOrderAdapter extends ItemAdapter<ActiveOrderVO> {
    /**
     * Read by ActiveOrderClickListener at the moment a row is tapped.
     */
    public final ActiveOrderListener listener;

    public ActiveOrderAdapter(Context context, ActiveOrderListener activeOrderListener) {
        super(context);
        this.listener = activeOrderListener;
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, ActiveOrderVO activeOrderVO, int i) {
        TextView textView2 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_order_code);
        // A fixed label goes before the code, so order code 1042 shows as "Order Code : 1042".
        StringBuilder sb = new StringBuilder();
        sb.append("Order Code : ");
        sb.append(activeOrderVO.getOrderCodeNo());
        textView2.setText(sb.toString());
        TextView textView3 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_order_date);
        textView3.setText(activeOrderVO.getOrderedDate());
        TextView textView4 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_payment_method);
        textView4.setText(activeOrderVO.getPaymentType());
        TextView textView5 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_total);
        textView5.setText(activeOrderVO.getTotalCost());
        // A fresh listener on every bind ties the row to the order it now shows, so a recycled row
        // never reports the order it held before.
        ActiveOrderClickListener clickListener = new ActiveOrderClickListener(this, activeOrderVO);
        itemViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params for the row's root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_active_order, viewGroup, false);
        return inflate;
    }
}
