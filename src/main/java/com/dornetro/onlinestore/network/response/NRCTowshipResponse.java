/*
 * NRC township reply made of the BaseResponse status and an NRCTownshipResponeBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class NRCTowshipResponse extends BaseResponse {

    /**
     * The body is built up front, so getData is non-null when "data" is absent.
     */
    @SerializedName("data")
    public NRCTownshipResponeBody data = new NRCTownshipResponeBody();

    public final NRCTownshipResponeBody getData() {
        return data;
    }

    public final void setData(NRCTownshipResponeBody data) {
        this.data = data;
    }
}
