package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data defaults to an empty detail body, so getData is non-null unless setData(null) is called.
 */
public final class PromotionDetailResponse extends BaseResponse {
    @b("data")
    public PromotionDetailBody data = new PromotionDetailBody();

    public final PromotionDetailBody getData() {
        return this.data;
    }

    public final void setData(PromotionDetailBody promotionDetailBody) {
        this.data = promotionDetailBody;
    }
}
