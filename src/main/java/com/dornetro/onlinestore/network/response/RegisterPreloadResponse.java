package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data starts as an empty body whose three lists are empty, so lookups on a fresh response find
 * nothing.
 */
public final class RegisterPreloadResponse extends BaseResponse {
    @b("data")
    public RegisterPreloadResponseBody data = new RegisterPreloadResponseBody();

    public final RegisterPreloadResponseBody getData() {
        return this.data;
    }

    public final void setData(RegisterPreloadResponseBody registerPreloadResponseBody) {
        this.data = registerPreloadResponseBody;
    }
}
