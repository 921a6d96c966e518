/*
 * Adds a ProductDetailResponseBody read from the JSON key data to BaseResponse. data has no
 * initializer, so it is null whenever the key is absent, and callers must check it.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class ProductDetailResponse extends BaseResponse {
    @SerializedName("data")
    public ProductDetailResponseBody data;

    public final ProductDetailResponseBody getData() {
        return data;
    }

    public final void setData(ProductDetailResponseBody data) {
        this.data = data;
    }
}
