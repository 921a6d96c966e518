/*
 * Immutable event object carrying one selected location; @Keep protects it from code shrinking,
 * and the public field and getter return the same reference.
 */
package com.dornetro.onlinestore.eventsbus;

import androidx.annotation.Keep;

import com.dornetro.onlinestore.models.SelectedLocationVO;

@Keep
public final class SelectedLocationEvent {

    public final SelectedLocationVO data;
    public SelectedLocationEvent(SelectedLocationVO data) {
        this.data = data;
    }

    public final SelectedLocationVO getData() {
        return this.data;
    }
}
