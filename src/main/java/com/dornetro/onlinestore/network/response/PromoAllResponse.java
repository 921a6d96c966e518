/*
 * Wraps the reply whose data key holds a PromoAllResponseBody. The field is preset to an empty
 * body, so getData returns one even when the reply omits data.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class PromoAllResponse extends BaseResponse {
    @SerializedName("data")
    public PromoAllResponseBody data = new PromoAllResponseBody();

    public final PromoAllResponseBody getData() {
        return this.data;
    }

    public final void setData(PromoAllResponseBody promoAllResponseBody) {
        this.data = promoAllResponseBody;
    }
}
