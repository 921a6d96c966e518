/*
 * Represents one line of a cart, read from and written to JSON by Gson through @SerializedName. It
 * also works with Java serialization, because it implements Serializable and every field is a
 * boxed number, String or Boolean. Unit and total amounts come as numbers plus display strings
 * that nothing here keeps in step. Besides the server data it carries a local selection flag, and
 * the accessors only read and write fields.
 */
package com.dornetro.onlinestore.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CartItemVO implements Serializable {

    @SerializedName("cartId")
    public Long cartId = 0L;

    @SerializedName("itemId")
    public Long itemId = 0L;

    @SerializedName("itemName")
    public String itemName = "";

    @SerializedName("itemImageUrl")
    public String itemImageUrl = "";

    @SerializedName("color")
    public String color = "";

    @SerializedName("size")
    public String size = "";

    /**
     * unitPrice, totalPrice and totalQuantity are stored as given. totalPrice is not computed as
     * unitPrice times totalQuantity, so changing the quantity through setTotalQuantity leaves
     * totalPrice and its text unchanged.
     */
    @SerializedName("unitPrice")
    public Double unitPrice = 0.0;

    @SerializedName("unitPriceDesc")
    public String unitPriceDesc = "";

    @SerializedName("totalPrice")
    public Double totalPrice = 0.0;

    @SerializedName("totalPriceDesc")
    public String totalPriceDesc = "";

    @SerializedName("totalQuantity")
    public Integer totalQuantity = 0;

    @SerializedName("description")
    public String description = "";

    @SerializedName("totalCostDesc")
    public String totalCostDesc = "";

    public Boolean isSelected = false;

    public CartItemVO() {
    }

    public final Long getCartId() {
        return this.cartId;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getItemId() {
        return this.itemId;
    }

    public final String getItemImageUrl() {
        return this.itemImageUrl;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final String getSize() {
        return this.size;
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

    /**
     * Returns the boxed flag, so using it directly in a condition throws NullPointerException if
     * it was set to null.
     */
    public final Boolean isSelected() {
        return this.isSelected;
    }

    public final void setCartId(Long cartId) {
        this.cartId = cartId;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public final void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setSize(String size) {
        this.size = size;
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
