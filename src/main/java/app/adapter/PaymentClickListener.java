package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.PaymentVO;

public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentMethodAdapter adapter;
    public final PaymentVO payment;

    public PaymentClickListener(PaymentMethodAdapter paymentMethodAdapter, PaymentVO paymentVO) {
        this.adapter = paymentMethodAdapter;
        this.payment = paymentVO;
    }

    @Override
    public final void onClick(View view) {
        // The listener is called before the selection moves. The type id must be non-null, or
        // unboxing throws after that call.
        this.adapter.listener.onPaymentSelected(this.payment);
        PaymentMethodAdapter paymentMethodAdapter = this.adapter;
        Long paymentTypeId = this.payment.getPaymentTypeId();
        paymentMethodAdapter.selectedPaymentTypeId = paymentTypeId.longValue();
        // Rebinds every row so the old selection loses its highlight.
        this.adapter.notifyDataSetChanged();
    }
}
