/*
 * Carries one boxed product id under "productId".
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class RemoveWishRequest {
    @SerializedName("productId")
    public Integer productId;

    {
        // This instance initializer runs on every construction, so productId starts at 0 rather
        // than null.
        this.productId = 0;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }
}
