/*
 * Wraps one boxed main category id under "mainCategoryId", set to 0 at declaration so a new
 * request never holds null.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class SubCategoryRequest {
    @SerializedName("mainCategoryId")
    public Integer mainCategoryId = 0;

    public final Integer getMainCategoryId() {
        return this.mainCategoryId;
    }

    public final void setMainCategoryId(Integer mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }
}
