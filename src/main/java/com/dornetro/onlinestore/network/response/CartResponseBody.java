/*
 * Body of the cart reply, holding the cart lines, a numeric total and a text form of that total,
 * each with a non-null default.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.CartItemVO;

import java.util.ArrayList;
import java.util.List;

public final class CartResponseBody {

    /**
     * totalCost is a boxed Double that starts at 0.0; unboxing it after setTotalCost(null) would
     * throw.
     */
    @SerializedName("totalCost")
    public Double totalCost = 0.0;
    /**
     * The class never derives totalCostDesc from totalCost, so the two agree only as far as the
     * reply makes them agree.
     */
    @SerializedName("totalCostDesc")
    public String totalCostDesc = "";

    /**
     * The list is empty by default, so an absent key reads as an empty cart rather than null.
     */
    @SerializedName("cartResponses")
    public List<CartItemVO> cartResponses = new ArrayList<>();

    //region Methods
    public final List<CartItemVO> getCartResponses() {
        return this.cartResponses;
    }


    public final void setCartResponses(List<CartItemVO> cartResponses) {
        this.cartResponses = cartResponses;
    }


    public final Double getTotalCost() {
        return this.totalCost;
    }


    public final void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }


    public final String getTotalCostDesc() {
        return this.totalCostDesc;
    }


    public final void setTotalCostDesc(String totalCostDesc) {
        this.totalCostDesc = totalCostDesc;
    }
    //endregion
}
