/*
 * Adds a NotiResponseBody read from the JSON key data to BaseResponse; data starts as an empty
 * body, so it stays non-null when the key is absent.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class NotificationResponse extends BaseResponse {

    @SerializedName("data")
    public NotiResponseBody data = new NotiResponseBody();

    public final NotiResponseBody getData() {
        return data;
    }

    public final void setData(NotiResponseBody data) {
        this.data = data;
    }
}
