/*
 * Best-selling reply made of the BaseResponse status plus a body that holds the item list.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class BestSellingResponse extends BaseResponse {


    /**
     * The body is created at the start, so getData is non-null when the reply leaves out "data".
     */
    @SerializedName("data")
    public BestSellingResponseBody data = new BestSellingResponseBody();

    //region Methods
    public final BestSellingResponseBody getData() {
        return data;
    }

    public final void setData(BestSellingResponseBody data) {
        this.data = data;
    }
    //endregion
}
