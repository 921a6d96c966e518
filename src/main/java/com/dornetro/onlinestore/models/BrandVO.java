/*
 * Holds one brand's id, name and image URL, bound to JSON keys by Gson through @SerializedName;
 * defaults of 0 and empty strings remain for keys the payload omits, and the accessors only read
 * and write the fields.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class BrandVO {

    @SerializedName("brandId")
    public Integer brandId = 0;

    @SerializedName("brandName")
    public String brandName = "";

    @SerializedName("brandImageUrl")
    public String brandImageUrl = "";

    public BrandVO() {
    }

    public final Integer getBrandId() {
        return this.brandId;
    }

    public final String getBrandImageUrl() {
        return this.brandImageUrl;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public final void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
