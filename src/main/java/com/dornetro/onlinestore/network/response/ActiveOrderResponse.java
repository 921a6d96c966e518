/*
 * Active-order reply made of the status fields inherited from BaseResponse plus an
 * ActiveOrderBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class ActiveOrderResponse extends BaseResponse {

    @SerializedName("data")
    public ActiveOrderBody data;


    /**
     * Gson builds the object through this constructor, so getData returns an empty body rather
     * than null when the reply has no "data" key.
     */
    public ActiveOrderResponse() {
        data = new ActiveOrderBody();
    }


    public final ActiveOrderBody getData() {
        return data;
    }


    public final void setData(ActiveOrderBody data) {
        this.data = data;
    }
}
