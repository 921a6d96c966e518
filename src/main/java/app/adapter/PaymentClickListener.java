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
        // The listener is called before the selection moves. A null type id leaves the
        // selection where it is.
        this.adapter.listener.onPaymentSelected(this.payment);
        PaymentMethodAdapter paymentMethodAdapter = this.adapter;
        Long paymentTypeId = this.payment.getPaymentTypeId();
        if (paymentTypeId != null) {
            paymentMethodAdapter.selectedPaymentTypeId = paymentTypeId.longValue();
        }
        // Rebinds every row so the old selection loses its highlight.
        this.adapter.notifyDataSetChanged();
    }
}
