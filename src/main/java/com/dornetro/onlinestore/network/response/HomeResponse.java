/*
 * Home-screen reply made of the BaseResponse status plus a HomeResponseBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class HomeResponse extends BaseResponse {

    /**
     * This field stays null unless the reply has "data".
     */
    @SerializedName("data")
    public HomeResponseBody data;


    public final HomeResponseBody getData() {
        return data;
    }


    public final void setData(HomeResponseBody data) {
        this.data = data;
    }
}
