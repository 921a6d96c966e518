/*
 * Holds one category's id, name and image URL, mapped to and from JSON by Gson through
 * @SerializedName. The initializers give 0 and empty strings for omitted keys, a JSON null
 * overrides them with null, and the accessors only read and write fields.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class CategoryVO {

    @SerializedName("categoryId")
    public Integer categoryId = 0;

    @SerializedName("categoryName")
    public String categoryName = "";

    @SerializedName("categoryImageUrl")
    public String categoryImageUrl = "";

    public CategoryVO() {
    }

    public final Integer getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryImageUrl() {
        return this.categoryImageUrl;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryImageUrl(String categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
