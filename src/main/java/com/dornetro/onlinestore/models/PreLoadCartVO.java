/*
 * Represents one cart line as Gson reads it from JSON, with field names matching the keys. All
 * amounts and counts are boxed Integers that start at 0, so a missing key reads as 0 while an
 * explicit JSON null leaves null, and unboxing such a null throws NullPointerException. The class
 * derives nothing: totalPrice, totalCost and totalCartQty are stored as sent and are not checked
 * against unitPrice or totalQuantity.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class PreLoadCartVO {

    @SerializedName("cartId")
    public Integer cartId = 0;

    @SerializedName("itemId")
    public Integer itemId = 0;

    @SerializedName("itemName")
    public String itemName = "";

    @SerializedName("itemImageUrl")
    public String itemImageUrl = "";

    @SerializedName("totalQuantity")
    public Integer totalQuantity = 0;

    /**
     * Being an Integer, the unit price holds only whole numbers; unitPriceDesc carries a text form
     * separately and nothing here keeps the two in step.
     */
    @SerializedName("unitPrice")
    public Integer unitPrice = 0;

    @SerializedName("totalPrice")
    public Integer totalPrice = 0;

    @SerializedName("totalCost")
    public Integer totalCost = 0;

    @SerializedName("unitPriceDesc")
    public String unitPriceDesc = "";

    /**
     * Set independently on each object; nothing here keeps it equal across the lines of one cart
     * or equal to any sum of totalQuantity.
     */
    @SerializedName("totalCartQty")
    public Integer totalCartQty = 0;

    public final Integer getCartId() {
        return this.cartId;
    }

    public final Integer getItemId() {
        return this.itemId;
    }

    public final String getItemImageUrl() {
        return this.itemImageUrl;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final Integer getTotalCartQty() {
        return this.totalCartQty;
    }

    public final Integer getTotalCost() {
        return this.totalCost;
    }

    public final Integer getTotalPrice() {
        return this.totalPrice;
    }

    public final Integer getTotalQuantity() {
        return this.totalQuantity;
    }

    public final Integer getUnitPrice() {
        return this.unitPrice;
    }

    public final String getUnitPriceDesc() {
        return this.unitPriceDesc;
    }

    public final void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public final void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public final void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final void setTotalCartQty(Integer totalCartQty) {
        this.totalCartQty = totalCartQty;
    }

    public final void setTotalCost(Integer totalCost) {
        this.totalCost = totalCost;
    }

    public final void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public final void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public final void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    public final void setUnitPriceDesc(String unitPriceDesc) {
        this.unitPriceDesc = unitPriceDesc;
    }
}
