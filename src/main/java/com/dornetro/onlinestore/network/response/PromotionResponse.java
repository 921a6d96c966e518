/*
 * Wraps a reply whose data key is a JSON array of promotions, each read into a PromotionBody. The
 * list starts empty, not null.
 */
package com.dornetro.onlinestore.network.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PromotionResponse extends BaseResponse {
    @SerializedName("data")
    public List<PromotionBody> data = new ArrayList();

    public final List<PromotionBody> getData() {
        return this.data;
    }

    public final void setData(List<PromotionBody> data) {
        this.data = data;
    }
}
