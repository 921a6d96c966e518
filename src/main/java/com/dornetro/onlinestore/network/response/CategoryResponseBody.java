/*
 * Body of the category reply, holding the CategoryVO list taken from "categoriesResponse".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.CategoryVO;

import java.util.ArrayList;
import java.util.List;

public final class CategoryResponseBody {
    /**
     * The list starts empty, so a missing key gives a list of size 0. The setter keeps the
     * caller's list by reference, so later edits to that list show here.
     */
    @SerializedName("categoriesResponse")
    public List<CategoryVO> categoriesResponse = new ArrayList<>();

    //region Methods
    public final List<CategoryVO> getCategoriesResponse() {
        return categoriesResponse;
    }

    public final void setCategoriesResponse(List<CategoryVO> categoriesResponse) {
        this.categoriesResponse = categoriesResponse;
    }
    //endregion
}
