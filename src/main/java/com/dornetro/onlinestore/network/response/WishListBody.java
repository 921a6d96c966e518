/*
 * Holds wished items under the JSON key wishItemList. The list starts empty, and the getter
 * returns that same list, so edits through it change this body.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.WishListVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class WishListBody {
    @SerializedName("wishItemList")
    public List<WishListVO> wishItemList = new ArrayList();

    public final List<WishListVO> getWishItemList() {
        return this.wishItemList;
    }

    public final void setWishItemList(List<WishListVO> wishItemList) {
        this.wishItemList = wishItemList;
    }
}
