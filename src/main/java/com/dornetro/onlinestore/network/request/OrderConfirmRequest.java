/*
 * Collects the data an order confirmation sends: a list of cart ids, the chosen address id with
 * its township, city and state ids, and strings for the payment type code, delivery address text,
 * remark and cash-back amount. Gson writes each field under its annotated key. The list starts
 * empty, the strings start empty and the ids start at zero.
 */
package com.dornetro.onlinestore.network.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class OrderConfirmRequest {
    /**
     * The field is named cardList while Gson writes it under "cartIdList"; the getter and setter
     * follow the field name.
     */
    @SerializedName("cartIdList")
    public List<Long> cardList = new ArrayList<>();

    @SerializedName("addressId")
    public long addressId;

    @SerializedName("townshipId")
    public long townshipId;

    @SerializedName("cityId")
    public long cityId;

    @SerializedName("stateId")
    public long stateId;

    @SerializedName("paymentTypeCode")
    public String paymentTypeCode = "";

    @SerializedName("deliveryAddress")
    public String deliveryAddress = "";

    @SerializedName("remark")
    public String remark = "";

    /**
     * The amount is held as a String rather than a number, so it is sent exactly as set, and as an
     * empty string by default.
     */
    @SerializedName("cashBackAmount")
    public String cashBackAmount = "";

    public final long getAddressId() {
        return this.addressId;
    }

    /**
     * Hands back the stored list itself, so callers that add ids to it change this request
     * directly.
     */
    public final List<Long> getCardList() {
        return this.cardList;
    }

    public final String getCashBackAmount() {
        return this.cashBackAmount;
    }

    public final long getCityId() {
        return this.cityId;
    }

    public final String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public final String getPaymentTypeCode() {
        return this.paymentTypeCode;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final long getStateId() {
        return this.stateId;
    }

    public final long getTownshipId() {
        return this.townshipId;
    }

    public final void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up when the request is
     * serialized.
     */
    public final void setCardList(List<Long> cardList) {
        this.cardList = cardList;
    }

    public final void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public final void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public final void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public final void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public final void setTownshipId(long townshipId) {
        this.townshipId = townshipId;
    }
}
