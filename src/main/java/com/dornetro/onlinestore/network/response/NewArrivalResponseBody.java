/*
 * Body of the new-arrival reply, holding NewArrivalVO entries read from "itemList". The
 * best-selling body uses the same key for a different element type.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.NewArrivalVO;

import java.util.ArrayList;
import java.util.List;

public final class NewArrivalResponseBody {


    /**
     * The list starts empty, so an absent key gives a list of size 0.
     */
    @SerializedName("itemList")
    public List<NewArrivalVO> itemList = new ArrayList<>();

    //region Methods
    public final List<NewArrivalVO> getItemList() {
        return itemList;
    }

    public final void setItemList(List<NewArrivalVO> itemList) {
        this.itemList = itemList;
    }
    //endregion

}
