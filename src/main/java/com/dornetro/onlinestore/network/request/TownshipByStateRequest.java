/*
 * Carries a single long state id under the JSON key "stateId", which is 0 until assigned.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class TownshipByStateRequest {
    @SerializedName("stateId")
    public long stateId;

    public final long getStateId() {
        return this.stateId;
    }

    public final void setStateId(long stateId) {
        this.stateId = stateId;
    }
}
