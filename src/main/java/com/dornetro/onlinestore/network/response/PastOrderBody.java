/*
 * Holds PastOrderVO entries read from the JSON key orderResponses; the list starts empty, so a
 * missing key yields no orders rather than null.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.PastOrderVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PastOrderBody {

    @SerializedName("orderResponses")
    public List<PastOrderVO> orderResponses = new ArrayList<>();

    public final List<PastOrderVO> getOrderResponses() {
        return orderResponses;
    }

    public final void setOrderResponses(List<PastOrderVO> orderResponses) {
        this.orderResponses = orderResponses;
    }

}
