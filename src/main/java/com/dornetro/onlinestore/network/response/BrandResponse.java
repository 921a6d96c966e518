/*
 * Brand reply made of the BaseResponse status and a BrandResponseBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class BrandResponse extends BaseResponse {

    /**
     * The body is initialized here, so getData is non-null when "data" is missing from the reply.
     */
    @SerializedName("data")
    public BrandResponseBody data = new BrandResponseBody();

    //region Methods
    public final BrandResponseBody getData() {
        return data;
    }

    public final void setData(BrandResponseBody data) {
        this.data = data;
    }
    //endregion
}
