/*
 * Delivery-address reply in which "data" maps straight to a list of DeliveryAddressVO, with no
 * body class in between.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.DeliveryAddressVO;

import java.util.ArrayList;
import java.util.List;

public final class GetAllDeliveryAddressResponse extends BaseResponse {

    /**
     * The list is empty by default, so a reply without "data" gives zero addresses rather than
     * null.
     */
    @SerializedName("data")
    public List<DeliveryAddressVO> data = new ArrayList<>();

    public final List<DeliveryAddressVO> getData() {
        return data;
    }

    public final void setData(List<DeliveryAddressVO> data) {
        this.data = data;
    }
}
