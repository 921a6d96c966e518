/*
 * Cart reply combining the BaseResponse status with a CartResponseBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class CartResponse extends BaseResponse {


    /**
     * This field stays null unless the reply has "data", so getData must be null-checked before
     * reading totals or items.
     */
    @SerializedName("data")
    public CartResponseBody data;

    //region Methods

    public final CartResponseBody getData() {
        return this.data;
    }


    public final void setData(CartResponseBody data) {
        this.data = data;
    }
    //endregion
}
