/*
 * Inner "data" object of the active-order reply, holding the list that Gson fills from the
 * "orderResponses" key.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.ActiveOrderVO;

import java.util.ArrayList;
import java.util.List;

public final class ActiveOrderBody {

    /**
     * The field name is singular while the JSON key is plural. The list starts empty, so a reply
     * without the key gives zero orders rather than null.
     */
    @SerializedName("orderResponses")
    public List<ActiveOrderVO> orderResponse = new ArrayList<>();


    public final List<ActiveOrderVO> getOrderResponse() {
        return orderResponse;
    }


    public final void setOrderResponse(List<ActiveOrderVO> orderResponse) {
        this.orderResponse = orderResponse;
    }
}
