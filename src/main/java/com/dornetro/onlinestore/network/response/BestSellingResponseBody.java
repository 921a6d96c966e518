/*
 * Body of the best-selling reply, holding the BestSellingVO entries read from "itemList".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.BestSellingVO;

import java.util.ArrayList;
import java.util.List;

public final class BestSellingResponseBody {


    /**
     * The list starts empty, so a missing key gives a list of size 0. setItemList stores the list
     * it is given, not a copy.
     */
    @SerializedName("itemList")
    public List<BestSellingVO> itemList = new ArrayList<>();

    //region Methods
    public final List<BestSellingVO> getItemList() {
        return itemList;
    }

    public final void setItemList(List<BestSellingVO> itemList) {
        this.itemList = itemList;
    }
    //endregion
}
