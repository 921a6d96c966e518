/*
 * Wraps the township reply, reading the data key into a TownshipBody preset to an empty instance.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class TownshipResponse extends BaseResponse {
    @SerializedName("data")
    public TownshipBody data = new TownshipBody();

    public final TownshipBody getData() {
        return this.data;
    }

    public final void setData(TownshipBody townshipBody) {
        this.data = townshipBody;
    }
}
