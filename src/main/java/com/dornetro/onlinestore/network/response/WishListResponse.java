/*
 * Wraps the wish-list reply, mapping the data key to a WishListBody that is preset to an empty
 * instance.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class WishListResponse extends BaseResponse {
    @SerializedName("data")
    public WishListBody data = new WishListBody();

    public final WishListBody getData() {
        return this.data;
    }

    public final void setData(WishListBody wishListBody) {
        this.data = wishListBody;
    }
}
