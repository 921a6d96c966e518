/*
 * Cities reply made of the BaseResponse status plus a CitiesBody.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class CitiesResponse extends BaseResponse {

    /**
     * The body is created up front, so getData is non-null when "data" is absent.
     */
    @SerializedName("data")
    public CitiesBody data = new CitiesBody();

    //region Methods

    public final CitiesBody getData() {
        return data;
    }

    public final void setData(CitiesBody data) {
        this.data = data;
    }
    //endregion
}
