/*
 * Wraps a promotion detail reply, mapping the JSON key data to a PromotionDetailBody that starts
 * as an empty instance rather than null.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class PromotionDetailResponse extends BaseResponse {
    @SerializedName("data")
    public PromotionDetailBody data = new PromotionDetailBody();

    public final PromotionDetailBody getData() {
        return this.data;
    }

    public final void setData(PromotionDetailBody promotionDetailBody) {
        this.data = promotionDetailBody;
    }
}
