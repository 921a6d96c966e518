/*
 * Wraps a sub-category reply whose data key maps to a SubCategoryResponseBody. Unlike most
 * wrappers here, data has no initializer and is null if the key is absent.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class SubCategoryResponse extends BaseResponse {
    @SerializedName("data")
    public SubCategoryResponseBody data;

    public final SubCategoryResponseBody getData() {
        return this.data;
    }

    public final void setData(SubCategoryResponseBody subCategoryResponseBody) {
        this.data = subCategoryResponseBody;
    }
}
