package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data defaults to an empty WishListBody rather than null.
 */
public final class WishListResponse extends BaseResponse {
    @b("data")
    public WishListBody data = new WishListBody();

    public final WishListBody getData() {
        return this.data;
    }

    public final void setData(WishListBody wishListBody) {
        this.data = wishListBody;
    }
}
