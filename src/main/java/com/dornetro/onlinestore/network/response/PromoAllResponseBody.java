/*
 * Holds the promotion entries under the JSON key itemList. The list starts empty, so a reply
 * without that key gives zero items instead of null.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.PromotionAllVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PromoAllResponseBody {
    @SerializedName("itemList")
    public List<PromotionAllVO> itemList = new ArrayList();

    public final List<PromotionAllVO> getItemList() {
        return this.itemList;
    }

    public final void setItemList(List<PromotionAllVO> itemList) {
        this.itemList = itemList;
    }
}
