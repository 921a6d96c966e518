package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.CartItemVO;

import k0.c.c.c0.b;

/**
 * data holds a single cart item and has no default, so it is null until it is set.
 */
public final class UpdateCartResponse extends BaseResponse {
    @b("data")
    public CartItemVO data;

    public final CartItemVO getData() {
        return this.data;
    }

    public final void setData(CartItemVO cartItemVO) {
        this.data = cartItemVO;
    }
}
