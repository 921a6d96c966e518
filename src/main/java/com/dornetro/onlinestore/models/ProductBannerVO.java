/*
 * Holds a banner's id, name and imagePath, filled by Gson or by the constructors, with getters and
 * setters that only read and write the fields. The no-argument constructor passes mask 7 to the
 * masked constructor, giving 0L, an empty string and 0, and Gson uses that constructor, so absent
 * JSON keys keep those values.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProductBannerVO {

    @SerializedName("bannerId")
    public Long bannerId;

    @SerializedName("name")
    public String name;

    @SerializedName("imagePath")
    public Integer imagePath;

    /**
     * Stores the arguments as given, nulls included.
     */
    public ProductBannerVO(Long bannerId, String name, Integer imagePath) {
        this.bannerId = bannerId;
        this.name = name;
        this.imagePath = imagePath;
    }

    public final Long getBannerId() {
        return this.bannerId;
    }

    public final Integer getImagePath() {
        return this.imagePath;
    }

    public final String getName() {
        return this.name;
    }

    public final void setBannerId(Long bannerId) {
        this.bannerId = bannerId;
    }

    public final void setImagePath(Integer imagePath) {
        this.imagePath = imagePath;
    }

    public final void setName(String name) {
        this.name = name;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ProductBannerVO(Long pId, String pName, Integer pImagePath, int mask, DefaultConstructorMarker defConsMar) {
        // Example: mask 2 keeps pId and pImagePath but replaces pName with an empty string; the
        // marker argument is never read.
        this((mask & 1) != 0 ? Long.valueOf(0L) : pId,
                (mask & 2) != 0 ? "" : pName,
                (mask & 4) != 0 ? Integer.valueOf(0) : pImagePath);
    }

    public ProductBannerVO() {
        this(null, null, null, 7, null);
    }
}
