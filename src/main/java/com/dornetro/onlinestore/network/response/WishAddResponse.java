/*
 * Wraps a wish-add reply, reading the data key into a WishAddVO that starts as a newly built
 * instance rather than null.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.WishAddVO;

import com.google.gson.annotations.SerializedName;

public final class WishAddResponse extends BaseResponse {
    @SerializedName("data")
    public WishAddVO data = new WishAddVO();

    public final WishAddVO getData() {
        return this.data;
    }

    public final void setData(WishAddVO wishAddVO) {
        this.data = wishAddVO;
    }
}
