/*
 * Wraps the reply that supplies the NRC lookup lists, mapping the JSON key data to a
 * RegisterPreloadResponseBody that starts as an empty instance instead of null.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class RegisterPreloadResponse extends BaseResponse {
    @SerializedName("data")
    public RegisterPreloadResponseBody data = new RegisterPreloadResponseBody();

    public final RegisterPreloadResponseBody getData() {
        return this.data;
    }

    public final void setData(RegisterPreloadResponseBody registerPreloadResponseBody) {
        this.data = registerPreloadResponseBody;
    }
}
