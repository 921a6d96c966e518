/*
 * Holds a product id and a wish id as Gson maps them from JSON. Both are primitive ints, so a
 * missing key leaves 0 and neither can be null.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class WishAddVO {
    @SerializedName("productId")
    public int productId;
    @SerializedName("wishId")
    public int wishId;

    public final int getProductId() {
        return this.productId;
    }

    public final int getWishId() {
        return this.wishId;
    }

    public final void setProductId(int productId) {
        this.productId = productId;
    }

    public final void setWishId(int wishId) {
        this.wishId = wishId;
    }
}
