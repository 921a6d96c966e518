/*
 * Wraps a sign-up reply with the same shape as SignInResponse: data becomes a UserVO and is null
 * when the reply lacks it.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.UserVO;

import com.google.gson.annotations.SerializedName;

public final class SignUpResponse extends BaseResponse {
    @SerializedName("data")
    public UserVO data;

    public final UserVO getData() {
        return this.data;
    }

    public final void setData(UserVO userVO) {
        this.data = userVO;
    }
}
