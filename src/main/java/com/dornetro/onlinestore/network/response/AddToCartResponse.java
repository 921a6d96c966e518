/*
 * Add-to-cart reply that pairs the BaseResponse status with a single CartVO under "data".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.CartVO;

public final class AddToCartResponse extends BaseResponse {

    /**
     * This field has no initializer, so it stays null whenever the reply lacks "data".
     */
    @SerializedName("data")
    public CartVO data;


    public final CartVO getData() {
        return data;
    }


    public final void setData(CartVO data) {
        this.data = data;
    }
}
