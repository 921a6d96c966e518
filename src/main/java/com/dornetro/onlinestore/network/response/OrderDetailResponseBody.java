/*
 * Gson fills this from the data object of a single order's detail reply: order identity and
 * status, rating and review, formatted cost strings, tax and cashback figures, the customer and
 * the ordered items. Unlike OrderConfirmBody, its numeric fields are boxed Integer and Double,
 * each seeded with 0 or 0.0. Strings are seeded empty, and customer and itemList are seeded with
 * fresh objects. Keys missing from the JSON keep these seeds. A key sent as null replaces them
 * with null, which then throws NullPointerException if it is unboxed into int or double.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.CustomerVO;
import com.dornetro.onlinestore.models.OrderDetailItemVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class OrderDetailResponseBody {

    /**
     * Boxed, so a caller that unboxes it, as in int id = getOrderId(), fails when the JSON sent
     * orderId as null.
     */
    @SerializedName("orderId")
    public Integer orderId = 0;

    @SerializedName("orderNo")
    public String orderNo = "";

    @SerializedName("orderQrCodeUrl")
    public String orderQrCodeUrl = "";

    @SerializedName("totalCostText")
    public String totalCostText = "";

    @SerializedName("originalTotalCostText")
    public String originalTotalCostText = "";

    @SerializedName("itemCostText")
    public String itemCostText = "";

    @SerializedName("deliveryFeeText")
    public String deliveryFeeText = "";

    @SerializedName("paymentTypeName")
    public String paymentTypeName = "";

    /**
     * orderStatusCode and orderStatusDesc are read separately from the JSON; nothing here keeps
     * the two in step.
     */
    @SerializedName("orderStatusCode")
    public Integer orderStatusCode = 0;

    @SerializedName("orderStatusDesc")
    public String orderStatusDesc = "";

    /**
     * ratingPoint defaults to 0 and review to an empty string when the reply has no such keys.
     */
    @SerializedName("ratingPoint")
    public Integer ratingPoint = 0;

    @SerializedName("review")
    public String review = "";

    @SerializedName("remark")
    public String remark = "";

    /**
     * These are Doubles, unlike the int commercialTax in OrderConfirmBody and PreLoadBody, so
     * fractional values such as 5.5 parse without error.
     */
    @SerializedName("commercialTax")
    public Double commercialTax = 0.0;

    @SerializedName("commercialTaxAmount")
    public Double commercialTaxAmount = 0.0;

    /**
     * The Text fields beside these amounts are filled from the JSON on their own and are not
     * derived from the numbers.
     */
    @SerializedName("commercialTaxAmountText")
    public String commercialTaxAmountText = "";

    @SerializedName("cashBackAmount")
    public Double cashBackAmount = 0.0;

    @SerializedName("cashBackAmountText")
    public String cashBackAmountText = "";

    /**
     * Starts as a new CustomerVO, so getCustomer() is non-null unless the JSON sends customer as
     * null or setCustomer(null) is called.
     */
    @SerializedName("customer")
    public CustomerVO customer = new CustomerVO();

    /**
     * Seeded empty, so an absent itemList gives zero items. getItemList returns this live list,
     * and callers can mutate it.
     */
    @SerializedName("itemList")
    public List<OrderDetailItemVO> itemList = new ArrayList<>();

    public final Double getCashBackAmount() {
        return cashBackAmount;
    }

    public final String getCashBackAmountText() {
        return cashBackAmountText;
    }

    public final Double getCommercialTax() {
        return commercialTax;
    }

    public final Double getCommercialTaxAmount() {
        return commercialTaxAmount;
    }

    public final String getCommercialTaxAmountText() {
        return commercialTaxAmountText;
    }

    public final CustomerVO getCustomer() {
        return customer;
    }

    public final String getDeliveryFeeText() {
        return deliveryFeeText;
    }

    public final String getItemCostText() {
        return itemCostText;
    }

    public final List<OrderDetailItemVO> getItemList() {
        return itemList;
    }

    /**
     * Returns the boxed value, which is null if the JSON sent orderId as null.
     */
    public final Integer getOrderId() {
        return orderId;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getOrderQrCodeUrl() {
        return orderQrCodeUrl;
    }

    public final Integer getOrderStatusCode() {
        return orderStatusCode;
    }

    public final String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public final String getOriginalTotalCostText() {
        return originalTotalCostText;
    }

    public final String getPaymentTypeName() {
        return paymentTypeName;
    }

    public final Integer getRatingPoint() {
        return ratingPoint;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getReview() {
        return review;
    }

    public final String getTotalCostText() {
        return totalCostText;
    }

    public final void setCashBackAmount(Double cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public final void setCashBackAmountText(String cashBackAmountText) {
        this.cashBackAmountText = cashBackAmountText;
    }

    public final void setCommercialTax(Double commercialTax) {
        this.commercialTax = commercialTax;
    }

    public final void setCommercialTaxAmount(Double commercialTaxAmount) {
        this.commercialTaxAmount = commercialTaxAmount;
    }

    public final void setCommercialTaxAmountText(String commercialTaxAmountText) {
        this.commercialTaxAmountText = commercialTaxAmountText;
    }

    public final void setCustomer(CustomerVO customer) {
        this.customer = customer;
    }

    public final void setDeliveryFeeText(String deliveryFeeText) {
        this.deliveryFeeText = deliveryFeeText;
    }

    public final void setItemCostText(String itemCostText) {
        this.itemCostText = itemCostText;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public final void setItemList(List<OrderDetailItemVO> itemList) {
        this.itemList = itemList;
    }

    public final void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setOrderQrCodeUrl(String orderQrCodeUrl) {
        this.orderQrCodeUrl = orderQrCodeUrl;
    }

    public final void setOrderStatusCode(Integer orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public final void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public final void setOriginalTotalCostText(String originalTotalCostText) {
        this.originalTotalCostText = originalTotalCostText;
    }

    public final void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public final void setRatingPoint(Integer ratingPoint) {
        this.ratingPoint = ratingPoint;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setReview(String review) {
        this.review = review;
    }

    public final void setTotalCostText(String totalCostText) {
        this.totalCostText = totalCostText;
    }
}
