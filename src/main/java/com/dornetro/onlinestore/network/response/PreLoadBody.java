/*
 * Gson fills this from a preload reply that gathers in one object the cart item lines, numeric and
 * formatted totals, delivery fee, tax and customer cashback, the customer, payment type options, a
 * delivery address id and text, and waiting time options. Numeric amounts are primitive int, and
 * addressId is a long, so a missing or null key leaves 0. Strings start empty, and the three lists
 * and the customer start as fresh objects. Each numeric amount has a paired String that is filled
 * separately from the JSON. The class never computes one from the other, so the two can disagree
 * if the reply sends mismatched values.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.CustomerVO;
import com.dornetro.onlinestore.models.PaymentVO;
import com.dornetro.onlinestore.models.PreLoadCartVO;
import com.dornetro.onlinestore.models.WaitingTimeVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PreLoadBody {

    /**
     * Primitive int: Gson throws on a fractional JSON value such as 1500.5, while it reads 1500.0
     * as 1500.
     */
    @SerializedName("totalCost")
    public int totalCost;

    @SerializedName("totalCostText")
    public String totalCostText = "";

    /**
     * The JSON key is deliverFee while its text partner is deliveryCostText. A rename of either
     * field must keep its SerializedName so it still matches the reply.
     */
    @SerializedName("deliverFee")
    public int deliverFee;

    @SerializedName("deliveryCostText")
    public String deliveryCostText = "";

    @SerializedName("commercialTax")
    public int commercialTax;

    @SerializedName("commercialTaxText")
    public String commercialTaxText = "";

    @SerializedName("commercialTaxAmount")
    public int commercialTaxAmount;

    @SerializedName("commercialTaxAmountText")
    public String commercialTaxAmountText = "";

    /**
     * customerCashBack pairs with customerCashBackText, not with cashBackAmount as in the order
     * bodies.
     */
    @SerializedName("customerCashBack")
    public int customerCashBack;

    @SerializedName("customerCashBackText")
    public String customerCashBackText = "";

    @SerializedName("customer")
    public CustomerVO customer = new CustomerVO();

    @SerializedName("paymentTypeList")
    public List<PaymentVO> paymentTypeList = new ArrayList<>();

    /**
     * The JSON key is spelled cartitemList with a lower-case i. Gson matches keys exactly, so a
     * key in any other case would leave this list empty.
     */
    @SerializedName("cartitemList")
    public List<PreLoadCartVO> cartitemList = new ArrayList<>();

    /**
     * A long, so ids beyond the int range still parse; it is 0 when the key is missing or null.
     */
    @SerializedName("addressId")
    public long addressId;

    @SerializedName("fullAddress")
    public String fullAddress = "";

    /**
     * Starts empty. The setters in this class store list references directly, so a null passed to
     * setWaitingTimeList makes the getter return null.
     */
    @SerializedName("waitingTimeList")
    public List<WaitingTimeVO> waitingTimeList = new ArrayList<>();

    public final long getAddressId() {
        return addressId;
    }

    /**
     * Returns the live list, so changes made through it alter this body.
     */
    public final List<PreLoadCartVO> getCartitemList() {
        return cartitemList;
    }

    public final int getCommercialTax() {
        return commercialTax;
    }

    public final int getCommercialTaxAmount() {
        return commercialTaxAmount;
    }

    public final String getCommercialTaxAmountText() {
        return commercialTaxAmountText;
    }

    public final String getCommercialTaxText() {
        return commercialTaxText;
    }

    public final CustomerVO getCustomer() {
        return customer;
    }

    public final int getCustomerCashBack() {
        return customerCashBack;
    }

    public final String getCustomerCashBackText() {
        return customerCashBackText;
    }

    public final int getDeliverFee() {
        return deliverFee;
    }

    public final String getDeliveryCostText() {
        return deliveryCostText;
    }

    public final String getFullAddress() {
        return fullAddress;
    }

    public final List<PaymentVO> getPaymentTypeList() {
        return paymentTypeList;
    }

    public final int getTotalCost() {
        return totalCost;
    }

    public final String getTotalCostText() {
        return totalCostText;
    }

    public final List<WaitingTimeVO> getWaitingTimeList() {
        return waitingTimeList;
    }

    public final void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public final void setCartitemList(List<PreLoadCartVO> cartitemList) {
        this.cartitemList = cartitemList;
    }

    public final void setCommercialTax(int commercialTax) {
        this.commercialTax = commercialTax;
    }

    public final void setCommercialTaxAmount(int commercialTaxAmount) {
        this.commercialTaxAmount = commercialTaxAmount;
    }

    public final void setCommercialTaxAmountText(String commercialTaxAmountText) {
        this.commercialTaxAmountText = commercialTaxAmountText;
    }

    public final void setCommercialTaxText(String commercialTaxText) {
        this.commercialTaxText = commercialTaxText;
    }

    public final void setCustomer(CustomerVO customer) {
        this.customer = customer;
    }

    public final void setCustomerCashBack(int customerCashBack) {
        this.customerCashBack = customerCashBack;
    }

    public final void setCustomerCashBackText(String customerCashBackText) {
        this.customerCashBackText = customerCashBackText;
    }

    public final void setDeliverFee(int deliverFee) {
        this.deliverFee = deliverFee;
    }

    public final void setDeliveryCostText(String deliveryCostText) {
        this.deliveryCostText = deliveryCostText;
    }

    public final void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public final void setPaymentTypeList(List<PaymentVO> paymentTypeList) {
        this.paymentTypeList = paymentTypeList;
    }

    public final void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }

    public final void setTotalCostText(String totalCostText) {
        this.totalCostText = totalCostText;
    }

    public final void setWaitingTimeList(List<WaitingTimeVO> waitingTimeList) {
        this.waitingTimeList = waitingTimeList;
    }

}
