package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data has no default, so getData returns null until it is set.
 */
public final class RemoveCartResponse extends BaseResponse {
    @b("data")
    public CartResponseBody data;

    public final CartResponseBody getData() {
        return this.data;
    }

    public final void setData(CartResponseBody cartResponseBody) {
        this.data = cartResponseBody;
    }
}
