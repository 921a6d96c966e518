/*
 * Adds an OrderDetailResponseBody read from the JSON key data to BaseResponse; data starts as an
 * empty body, so an absent key leaves it non-null.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class OrderDetailResponse extends BaseResponse {

    @SerializedName("data")
    public OrderDetailResponseBody data = new OrderDetailResponseBody();

    public final OrderDetailResponseBody getData() {
        return data;
    }

    public final void setData(OrderDetailResponseBody data) {
        this.data = data;
    }
}
