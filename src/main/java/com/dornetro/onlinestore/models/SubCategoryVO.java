/*
 * Holds a subcategory's id, name, image address and the brands under it, mapped by Gson from JSON
 * keys of the same names. A missing key leaves 0 or empty text.
 */
package com.dornetro.onlinestore.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SubCategoryVO {
    @SerializedName("id")
    public Integer id = 0;
    @SerializedName("name")
    public String name = "";
    @SerializedName("imageURL")
    public String imageURL = "";
    /**
     * Starts as an empty list, so callers can iterate without a null check when the JSON has no
     * brandList key. The setter replaces the list reference instead of copying into it.
     */
    @SerializedName("brandList")
    public List<BrandVO> brandList = new ArrayList<>();

    public final List<BrandVO> getBrandList() {
        return this.brandList;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getName() {
        return this.name;
    }

    public final void setBrandList(List<BrandVO> brandList) {
        this.brandList = brandList;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
