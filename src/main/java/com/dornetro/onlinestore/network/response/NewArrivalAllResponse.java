/*
 * New-arrival reply made of the BaseResponse status plus a NewArrivalResponseBody that holds the
 * item list.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class NewArrivalAllResponse extends BaseResponse {

    /**
     * The body is initialized here, so getData is non-null when the reply leaves out "data".
     */
    @SerializedName("data")
    public NewArrivalResponseBody data = new NewArrivalResponseBody();

    //region Methods
    public final NewArrivalResponseBody getData() {
        return data;
    }


    public final void setData(NewArrivalResponseBody data) {
        this.data = data;
    }
    //endregion
}
