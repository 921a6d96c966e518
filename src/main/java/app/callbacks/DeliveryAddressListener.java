/*
 * Address callbacks: select and edit pass a DeliveryAddressVO, while delete passes only a long
 * order_id.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.DeliveryAddressVO;

public interface DeliveryAddressListener {
    void onAddressSelected(DeliveryAddressVO deliveryAddressVO);
    void onAddressDeleted(long order_id);
    void onAddressEdit(DeliveryAddressVO deliveryAddressVO);
}
