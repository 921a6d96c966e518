/*
 * Adds a PastOrderBody read from the JSON key data to BaseResponse; data is seeded with an empty
 * body, so it stays non-null when the key is absent.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class PastOrderResponse  extends BaseResponse {
    @SerializedName("data")
    public PastOrderBody data = new PastOrderBody();

    public final PastOrderBody getData() {
        return data;
    }

    public final void setData(PastOrderBody data) {
        this.data = data;
    }
}
