/*
 * Request body naming one wish by its id, sent under "wishId"; the id is a primitive int, so it
 * defaults to 0.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class WishRemoveRequest {

    @SerializedName("wishId")
    public int wishId;

    public final int getWishId() {
        return wishId;
    }

    public final void setWishId(int wishId) {
        this.wishId = wishId;
    }
}
