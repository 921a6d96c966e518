package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.UserVO;

import k0.c.c.c0.b;

/**
 * data has no default, so getData returns null until it is set.
 */
public final class SignInResponse extends BaseResponse {
    @b("data")
    public UserVO data;

    public final UserVO getData() {
        return this.data;
    }

    public final void setData(UserVO userVO) {
        this.data = userVO;
    }
}
