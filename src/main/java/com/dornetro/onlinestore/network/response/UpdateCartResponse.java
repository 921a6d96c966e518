/*
 * Wraps a cart-update reply whose data key becomes a single CartItemVO. The field has no
 * initializer, so data is null when the key is absent.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.CartItemVO;

import com.google.gson.annotations.SerializedName;

public final class UpdateCartResponse extends BaseResponse {
    @SerializedName("data")
    public CartItemVO data;

    public final CartItemVO getData() {
        return this.data;
    }

    public final void setData(CartItemVO cartItemVO) {
        this.data = cartItemVO;
    }
}
