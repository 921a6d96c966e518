/*
 * Holds cart figures returned as JSON, mapped by Gson through @SerializedName, mixing one item's
 * fields with cart-wide totals such as totalCost and totalCartQty. Every numeric amount has a
 * matching display string, and neither side is derived from the other here. The accessors only
 * read and write fields, and the initializers give defaults for missing keys.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class CartVO {

    /**
     * cartId and itemId are Integer here, while CartItemVO uses Long for the same keys, so copying
     * between the two needs an explicit conversion. An id above 2147483647 makes Gson throw a
     * JsonSyntaxException on this class.
     */
    @SerializedName("cartId")
    public Integer cartId = 0;

    @SerializedName("itemId")
    public Integer itemId = 0;

    @SerializedName("itemImageUrl")
    public String itemImageUrl = "";

    @SerializedName("totalQuantity")
    public Integer totalQuantity = 0;

    @SerializedName("unitPrice")
    public Double unitPrice = 0.0;

    @SerializedName("totalPrice")
    public Double totalPrice = 0.0;

    /**
     * totalCost and totalCostDesc default to 0.0 and an empty string, so an absent total reads as
     * zero with blank text.
     */
    @SerializedName("totalCost")
    public Double totalCost = 0.0;

    @SerializedName("unitPriceDesc")
    public String unitPriceDesc = "";

    @SerializedName("totalPriceDesc")
    public String totalPriceDesc = "";

    @SerializedName("totalCostDesc")
    public String totalCostDesc = "";

    /**
     * totalCartQty is separate from totalQuantity; nothing sums item quantities into it, so it
     * holds whatever the JSON carried or a setter last stored.
     */
    @SerializedName("totalCartQty")
    public Integer totalCartQty = 0;

    public CartVO() {
    }

    public final Integer getCartId() {
        return this.cartId;
    }

    public final Integer getItemId() {
        return this.itemId;
    }

    public final String getItemImageUrl() {
        return this.itemImageUrl;
    }

    public final Integer getTotalCartQty() {
        return this.totalCartQty;
    }

    public final Double getTotalCost() {
        return this.totalCost;
    }

    public final String getTotalCostDesc() {
        return this.totalCostDesc;
    }

    public final Double getTotalPrice() {
        return this.totalPrice;
    }

    public final String getTotalPriceDesc() {
        return this.totalPriceDesc;
    }

    public final Integer getTotalQuantity() {
        return this.totalQuantity;
    }

    public final Double getUnitPrice() {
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

    public final void setTotalCartQty(Integer totalCartQty) {
        this.totalCartQty = totalCartQty;
    }

    public final void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public final void setTotalCostDesc(String totalCostDesc) {
        this.totalCostDesc = totalCostDesc;
    }

    public final void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public final void setTotalPriceDesc(String totalPriceDesc) {
        this.totalPriceDesc = totalPriceDesc;
    }

    public final void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public final void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public final void setUnitPriceDesc(String unitPriceDesc) {
        this.unitPriceDesc = unitPriceDesc;
    }
}
