/*
 * Callback contract delivering the selected PaymentVO to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.PaymentVO;

public interface PaymentListener {
    void onPaymentSelected(PaymentVO paymentVO);
}
