/*
 * Reply whose data is a single string rather than an object. The string defaults to empty when
 * "data" is absent.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class FreshChatResponse extends BaseResponse {

    @SerializedName("data")
    public String data = "";

    public final String getData() {
        return data;
    }

    public final void setData(String data) {
        this.data = data;
    }
}
