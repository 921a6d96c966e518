/*
 * Adds a PreLoadBody read from the JSON key data to BaseResponse; data is seeded with an empty
 * body, so an absent key leaves it non-null.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class PreLoadResponse extends BaseResponse {
    @SerializedName("data")
    public PreLoadBody data = new PreLoadBody();

    public final PreLoadBody getData() {
        return data;
    }

    public final void setData(PreLoadBody data) {
        this.data = data;
    }
}
