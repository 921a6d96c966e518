/*
 * Holds one sort option as Gson maps it from JSON: a numeric code, a description and a flag
 * marking the default choice. The class has no explicit constructor, so the inline values apply,
 * and keys absent from the JSON leave zero, empty text and false in place.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class SortingTypeVO {
    @SerializedName("code")
    public Integer code = 0;
    @SerializedName("description")
    public String description = "";
    @SerializedName("defaultSortType")
    public Boolean defaultSortType = Boolean.FALSE;

    public final Integer getCode() {
        return this.code;
    }

    public final Boolean getDefaultSortType() {
        return this.defaultSortType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setDefaultSortType(Boolean defaultSortType) {
        this.defaultSortType = defaultSortType;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
