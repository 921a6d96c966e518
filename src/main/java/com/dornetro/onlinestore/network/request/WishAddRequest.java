/*
 * Request body holding only a product id, serialized under "productId"; the id is a primitive, so
 * an unset one goes out as 0.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class WishAddRequest {

    @SerializedName("productId")
    public int productId;

    public final int getProductId() {
        return productId;
    }

    public final void setProductId(int productId) {
        this.productId = productId;
    }
}
