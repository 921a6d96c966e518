/*
 * Wraps the states reply, reading the data key into a StateBody that starts as an empty instance.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class StatesResponse extends BaseResponse {
    @SerializedName("data")
    public StateBody data = new StateBody();

    public final StateBody getData() {
        return this.data;
    }

    public final void setData(StateBody stateBody) {
        this.data = stateBody;
    }
}
