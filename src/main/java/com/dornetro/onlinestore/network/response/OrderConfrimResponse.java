/*
 * Adds an OrderConfirmBody read from the JSON key data to BaseResponse; data starts as an empty
 * body, so a missing key never leaves it null.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class OrderConfrimResponse extends BaseResponse {
    @SerializedName("data")
    public OrderConfirmBody data = new OrderConfirmBody();

    public final OrderConfirmBody getData() {
        return data;
    }

    public final void setData(OrderConfirmBody data) {
        this.data = data;
    }
}
