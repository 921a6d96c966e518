package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data starts as an empty body, so getData is non-null until setData(null) is called.
 */
public final class ProfileResponse extends BaseResponse {
    @b("data")
    public ProfileResponseBody data = new ProfileResponseBody();

    public final ProfileResponseBody getData() {
        return this.data;
    }

    public final void setData(ProfileResponseBody profileResponseBody) {
        this.data = profileResponseBody;
    }
}
