/*
 * Pairs a main category id with the sub-categories listed under it. Both come from JSON keys and
 * both are preset, so missing keys leave 0 and an empty list.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.SubCategoryVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SubCategoryResponseBody {
    @SerializedName("mainCategoryId")
    public Long mainCategoryId = 0L;
    @SerializedName("subCategoryList")
    public List<SubCategoryVO> subCategoryList = new ArrayList();

    public final Long getMainCategoryId() {
        return this.mainCategoryId;
    }

    public final List<SubCategoryVO> getSubCategoryList() {
        return this.subCategoryList;
    }

    public final void setMainCategoryId(Long mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }

    public final void setSubCategoryList(List<SubCategoryVO> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }
}
