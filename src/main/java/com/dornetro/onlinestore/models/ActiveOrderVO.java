/*
 * Carries one order record read from or written to JSON by Gson, each field bound to the key named
 * in its @SerializedName. Fields are public and start at 0L or empty strings, so keys missing from
 * the payload leave those defaults, and the getters and setters only read and write the fields.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class ActiveOrderVO {
    /**
     * A JSON null for this key replaces the 0L default with null, so getOrderId can return null
     * despite the initializer.
     */
    @SerializedName("orderId")
    public Long orderId = 0L;

    @SerializedName("orderCodeNo")
    public String orderCodeNo = "";

    @SerializedName("orderedDate")
    public String orderedDate = "";

    /**
     * The total and the date are kept as received strings; nothing here parses them, so arithmetic
     * on totalCost needs a conversion by the caller.
     */
    @SerializedName("totalCost")
    public String totalCost = "";

    @SerializedName("paymentType")
    public String paymentType = "";

    @SerializedName("orderStatusDesc")
    public String orderStatusDesc = "";

    public ActiveOrderVO() {
    }

    public final String getOrderCodeNo() {
        return this.orderCodeNo;
    }

    public final Long getOrderId() {
        return this.orderId;
    }

    public final String getOrderStatusDesc() {
        return this.orderStatusDesc;
    }

    public final String getOrderedDate() {
        return this.orderedDate;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final String getTotalCost() {
        return this.totalCost;
    }

    public final void setOrderCodeNo(String orderCodeNo) {
        this.orderCodeNo = orderCodeNo;
    }

    public final void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public final void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public final void setOrderedDate(String orderedDate) {
        this.orderedDate = orderedDate;
    }

    public final void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public final void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
