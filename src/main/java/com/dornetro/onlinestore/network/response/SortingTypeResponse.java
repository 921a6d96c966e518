/*
 * Wraps the sort-type reply, mapping the JSON key data to a SortingTypeBody that is preset to an
 * empty instance.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class SortingTypeResponse extends BaseResponse {
    @SerializedName("data")
    public SortingTypeBody data = new SortingTypeBody();

    public final SortingTypeBody getData() {
        return this.data;
    }

    public final void setData(SortingTypeBody sortingTypeBody) {
        this.data = sortingTypeBody;
    }
}
