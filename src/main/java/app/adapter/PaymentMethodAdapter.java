package app.adapter;

import android.content.Context;
import android.view.View;

import app.resource.ids.ResourceIds;
import app.callbacks.PaymentListener;

import com.google.android.material.card.MaterialCardView;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.PaymentVO;

import java.util.ArrayList;

/**
 * Lists payment methods and marks the selected one with a coloured card border. bindPayment sets
 * each row's name, attaches a PaymentClickListener and compares the row's type id with
 * selectedPaymentTypeId. The click listener updates that id and calls notifyDataSetChanged, so
 * every row is rebound and the border moves to the tapped method.
 */
public final class PaymentMethodAdapter extends PaymentAdapter<PaymentVO> {
    public PaymentListener listener;
    public int selectedIndex;
    /**
     * Stays -1 until a method with a non-null type id is tapped, so at first no row is highlighted
     * unless some type id equals -1.
     */
    public long selectedPaymentTypeId;
    public Context context2;
    public final PaymentListener delegate;

    public PaymentMethodAdapter(Context context2, PaymentListener delegate) {
        super(context2);
        this.context2 = context2;
        this.delegate = delegate;
        // listener and delegate hold the same PaymentListener, and PaymentClickListener calls
        // through listener.
        this.listener = delegate;
        this.selectedPaymentTypeId = -1L;
        itemList.size();
    }

    @Override
    public void bindPayment(PaymentViewHolder paymentViewHolder, int i, ArrayList<PaymentVO> arrayList) {
        ((androidx.appcompat.widget.AppCompatTextView) paymentViewHolder.itemView.findViewById(ResourceIds.tv_payment_name)).setText(arrayList.get(i).getName());
        paymentViewHolder.itemView.setOnClickListener(new PaymentClickListener(this, arrayList.get(i)));
        Long paymentTypeId = arrayList.get(i).getPaymentTypeId();
        long j = this.selectedPaymentTypeId;
        // Both branches set width and colour because a recycled card may still carry the other
        // state. With 3 selected, the row with id 3 gets a 4-pixel accent border, and rows with id
        // 5 or a null id get none.
        if (paymentTypeId == null || paymentTypeId.longValue() != j) {
            MaterialCardView materialCardView = (MaterialCardView) paymentViewHolder.itemView.findViewById(ResourceIds.cv_payment_method);
            materialCardView.setStrokeWidth(0);
            MaterialCardView materialCardView2 = (MaterialCardView) paymentViewHolder.itemView.findViewById(ResourceIds.cv_payment_method);
            materialCardView2.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.context2, R.color.greyTextColor));
            return;
        }
        MaterialCardView materialCardView3 = (MaterialCardView) paymentViewHolder.itemView.findViewById(ResourceIds.cv_payment_method);
        materialCardView3.setStrokeWidth(4);
        MaterialCardView materialCardView4 = (MaterialCardView) paymentViewHolder.itemView.findViewById(ResourceIds.cv_payment_method);
        materialCardView4.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.context2, R.color.colorAccent));
    }
}
