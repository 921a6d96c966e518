/*
 * Gson fills this from the data object of an order-confirmation reply: order identity and status,
 * cost, tax and cashback values with their server-sent strings, QR and payment links, and the
 * confirmed item list. Fields are public and mirrored by plain getters and setters, so both paths
 * read and write the same state. Every String starts empty and the list starts as a new ArrayList,
 * so keys absent from the JSON leave usable defaults instead of null. A key sent as explicit null
 * still overwrites a String or the list with null.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.ConfirmOrderItemVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class OrderConfirmBody {

    /**
     * Primitive int: a missing or null orderId stays 0, so 0 cannot be told apart from an absent
     * id.
     */
    @SerializedName("orderId")
    public int orderId;

    @SerializedName("orderNo")
    public String orderNo = "";

    @SerializedName("orderStatusCode")
    public int orderStatusCode;

    @SerializedName("orderStatusDesc")
    public String orderStatusDesc = "";

    @SerializedName("totalCostText")
    public String totalCostText = "";

    @SerializedName("itemCostText")
    public String itemCostText = "";

    @SerializedName("deliveryCostText")
    public String deliveryCostText = "";

    @SerializedName("orderQrCodeUrl")
    public String orderQrCodeUrl = "";

    @SerializedName("paymentURL")
    public String paymentURL = "";

    @SerializedName("remark")
    public String remark = "";

    /**
     * Read as an int, so Gson parses a JSON value like 5.0 as 5 but throws on a fractional one
     * such as 5.5. commercialTaxText is a separate String and is not derived from this value.
     */
    @SerializedName("commercialTax")
    public int commercialTax;

    @SerializedName("commercialTaxText")
    public String commercialTaxText = "";

    @SerializedName("commercialTaxAmountText")
    public String commercialTaxAmountText = "";

    /**
     * Also a primitive int, with the same fractional-value rule. cashBackAmountText is filled from
     * the JSON on its own and is not computed from this amount.
     */
    @SerializedName("cashBackAmount")
    public int cashBackAmount;

    @SerializedName("cashBackAmountText")
    public String cashBackAmountText = "";

    /**
     * Seeded with an empty list, so an order reply without orderItemList gives zero items rather
     * than null.
     */
    @SerializedName("orderItemList")
    public List<ConfirmOrderItemVO> orderItemList = new ArrayList<>();

    public final int getCashBackAmount() {
        return cashBackAmount;
    }

    public final String getCashBackAmountText() {
        return cashBackAmountText;
    }

    public final int getCommercialTax() {
        return commercialTax;
    }

    public final String getCommercialTaxAmountText() {
        return commercialTaxAmountText;
    }

    public final String getCommercialTaxText() {
        return commercialTaxText;
    }

    public final String getDeliveryCostText() {
        return deliveryCostText;
    }

    public final String getItemCostText() {
        return itemCostText;
    }

    public final int getOrderId() {
        return orderId;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove items change this body.
     */
    public final List<ConfirmOrderItemVO> getOrderItemList() {
        return orderItemList;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getOrderQrCodeUrl() {
        return orderQrCodeUrl;
    }

    public final int getOrderStatusCode() {
        return orderStatusCode;
    }

    public final String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public final String getPaymentURL() {
        return paymentURL;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getTotalCostText() {
        return totalCostText;
    }

    public final void setCashBackAmount(int cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public final void setCashBackAmountText(String cashBackAmountText) {
        this.cashBackAmountText = cashBackAmountText;
    }

    public final void setCommercialTax(int commercialTax) {
        this.commercialTax = commercialTax;
    }

    public final void setCommercialTaxAmountText(String commercialTaxAmountText) {
        this.commercialTaxAmountText = commercialTaxAmountText;
    }

    public final void setCommercialTaxText(String commercialTaxText) {
        this.commercialTaxText = commercialTaxText;
    }

    public final void setDeliveryCostText(String deliveryCostText) {
        this.deliveryCostText = deliveryCostText;
    }

    public final void setItemCostText(String itemCostText) {
        this.itemCostText = itemCostText;
    }

    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the given reference as is. Passing null replaces the empty default, and later
     * getOrderItemList calls then return null.
     */
    public final void setOrderItemList(List<ConfirmOrderItemVO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setOrderQrCodeUrl(String orderQrCodeUrl) {
        this.orderQrCodeUrl = orderQrCodeUrl;
    }

    public final void setOrderStatusCode(int orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public final void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public final void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setTotalCostText(String totalCostText) {
        this.totalCostText = totalCostText;
    }
}
