/*
 * Wraps a cart-removal reply whose data key maps to a CartResponseBody. The field has no
 * initializer, so data is null when the reply omits it.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class RemoveCartResponse extends BaseResponse {
    @SerializedName("data")
    public CartResponseBody data;

    public final CartResponseBody getData() {
        return this.data;
    }

    public final void setData(CartResponseBody cartResponseBody) {
        this.data = cartResponseBody;
    }
}
