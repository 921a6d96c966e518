/*
 * Wraps a profile reply: the JSON key data becomes a ProfileResponseBody, preset to an empty
 * instance so a reply without data still yields a body.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class ProfileResponse extends BaseResponse {
    @SerializedName("data")
    public ProfileResponseBody data = new ProfileResponseBody();

    public final ProfileResponseBody getData() {
        return this.data;
    }

    public final void setData(ProfileResponseBody profileResponseBody) {
        this.data = profileResponseBody;
    }
}
