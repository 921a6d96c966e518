/*
 * Reply for the products in one subcategory, made of the BaseResponse status and a
 * GetProductBySubcategoryResponseBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class GetProductBySubcategoryResponse extends BaseResponse {

    /**
     * This field has no initializer, so getData returns null when the reply lacks "data".
     */
    @SerializedName("data")
    public GetProductBySubcategoryResponseBody data;

    public final GetProductBySubcategoryResponseBody getData() {
        return data;
    }

    public final void setData(GetProductBySubcategoryResponseBody data) {
        this.data = data;
    }
}
