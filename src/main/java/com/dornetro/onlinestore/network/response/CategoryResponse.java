/*
 * Category reply made of the BaseResponse status and a CategoryResponseBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class CategoryResponse extends BaseResponse {

    /**
     * This field has no initializer, so it stays null when the reply has no "data" key.
     */
    @SerializedName("data")
    public CategoryResponseBody data;

    //region Methods
    public final CategoryResponseBody getData() {
        return this.data;
    }

    public final void setData(CategoryResponseBody data) {
        this.data = data;
    }

    //endregion
}
