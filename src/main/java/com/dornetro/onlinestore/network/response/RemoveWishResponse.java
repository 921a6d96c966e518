/*
 * Wraps a wish-removal reply whose data key is a plain string, which stays empty when the key is
 * absent.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class RemoveWishResponse extends BaseResponse {
    @SerializedName("data")
    public String data = "";

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        this.data = data;
    }
}
