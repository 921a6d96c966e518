/*
 * Holds the available sort types under the JSON key sortTypeList. The list starts empty, so a
 * missing key gives zero entries rather than null.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.SortingTypeVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SortingTypeBody {
    @SerializedName("sortTypeList")
    public List<SortingTypeVO> sortTypeList = new ArrayList();

    public final List<SortingTypeVO> getSortTypeList() {
        return this.sortTypeList;
    }

    public final void setSortTypeList(List<SortingTypeVO> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }
}
