/*
 * Adds a ProductFilterResponseBody read from the JSON key data to BaseResponse. data has no
 * initializer and is null whenever the reply omits the key.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class ProductFilterResponse extends BaseResponse {

    @SerializedName("data")
    public ProductFilterResponseBody data;

    public final ProductFilterResponseBody getData() {
        return data;
    }

    public final void setData(ProductFilterResponseBody data) {
        this.data = data;
    }
}
