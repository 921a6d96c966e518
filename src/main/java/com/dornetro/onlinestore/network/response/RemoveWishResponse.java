package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data is a plain string that starts empty rather than null.
 */
public final class RemoveWishResponse extends BaseResponse {
    @b("data")
    public String data = "";

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        this.data = data;
    }
}
