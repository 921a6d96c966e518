/*
 * Forwards taps on a delivery-address row to the DeliveryAddressAdapter's listener as a delete,
 * edit or select. The adapter and the row's address are fixed at construction, and the action id
 * picks which callback runs.
 */
package unnamed;

import android.view.View;

import app.adapter.DeliveryAddressAdapter;
import app.callbacks.DeliveryAddressListener;

import com.dornetro.onlinestore.models.DeliveryAddressVO;

import java.util.Objects;

public final class DeliveryAddressClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object itemValue;

    public DeliveryAddressClickListener(int actionId, Object targetVal, Object itemVal) {
        action = actionId;
        target = targetVal;
        itemValue = itemVal;
    }

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                DeliveryAddressListener listenerOne = ((DeliveryAddressAdapter) target).listener;
                DeliveryAddressVO addressOne = (DeliveryAddressVO) itemValue;
                // Delete passes only the address id, and the item is dereferenced directly, so a
                // null item fails here rather than in requireNonNull.
                listenerOne.onAddressDeleted(addressOne.getId());
                break;
            case 1:
                DeliveryAddressListener listenerTwo = ((DeliveryAddressAdapter) target).listener;
                DeliveryAddressVO addressTwo = (DeliveryAddressVO) itemValue;
                // Edit and select pass the whole address and throw a NullPointerException through
                // requireNonNull if it is null.
                listenerTwo.onAddressEdit(Objects.requireNonNull(addressTwo));
                break;
            case 2:
                DeliveryAddressListener listenerThree = ((DeliveryAddressAdapter) target).listener;
                DeliveryAddressVO addressThree = (DeliveryAddressVO) itemValue;
                listenerThree.onAddressSelected(Objects.requireNonNull(addressThree));
                break;
            default:
                throw null;
        }
    }

}
