/*
 * Immutable event object carrying one delivery address; @Keep protects it from code shrinking, and
 * the field and getter expose the same reference.
 */
package com.dornetro.onlinestore.eventsbus;

import androidx.annotation.Keep;

import com.dornetro.onlinestore.models.DeliveryAddressVO;

@Keep
public final class SelectedEvent {

    public final DeliveryAddressVO data;

    public SelectedEvent(DeliveryAddressVO data) {
        this.data = data;
    }

    public final DeliveryAddressVO getData() {
        return this.data;
    }
}
