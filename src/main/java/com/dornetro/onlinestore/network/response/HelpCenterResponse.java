/*
 * Help-center reply made of the BaseResponse status and a HelpCenterResponseBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class HelpCenterResponse extends BaseResponse {

    /**
     * The body is constructed eagerly, so getData stays non-null when "data" is missing from the
     * reply.
     */
    @SerializedName("data")
    public HelpCenterResponseBody data = new HelpCenterResponseBody();

    //region Methods
    public final HelpCenterResponseBody getData() {
        return this.data;
    }

    public final void setData(HelpCenterResponseBody data) {
        this.data = data;
    }
    //endregion
}
