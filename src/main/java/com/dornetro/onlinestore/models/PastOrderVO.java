/*
 * Carries one past order as Gson reads it from JSON, one field per key of the same name, with
 * getters and setters that only copy values in and out. Every value except the identifier is a
 * String, so dates, totals and status are kept as received and never parsed or validated here.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class PastOrderVO {

    @SerializedName("orderId")
    public long orderId;

    @SerializedName("orderCodeNo")
    public String orderCodeNo = "";

    @SerializedName("orderedDate")
    public String orderedDate = "";

    @SerializedName("totalCost")
    public String totalCost = "";

    @SerializedName("paymentType")
    public String paymentType = "";

    @SerializedName("orderStatusDesc")
    public String orderStatusDesc = "";

    public final String getOrderCodeNo() {
        return this.orderCodeNo;
    }

    public final long getOrderId() {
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

    public final void setOrderId(long orderId) {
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
