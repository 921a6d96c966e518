/*
 * Describes one item within a promotion as Gson reads it from same-named JSON keys, with getters
 * and setters that only copy values. It mixes primitive fields (promotionItemId, itemId,
 * originalPrice) with boxed ones: the primitives start at 0 and stay so when a key is missing or
 * null, while a JSON null sets a boxed field to null. Prices come both as numbers and as
 * description Strings, and nothing here keeps them in step.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class PromotionItemVO {

    @SerializedName("promotionItemId")
    public long promotionItemId;

    @SerializedName("itemId")
    public int itemId;

    @SerializedName("itemName")
    public String itemName = "";

    @SerializedName("itemImage")
    public String itemImage = "";

    /**
     * originalPrice is a primitive long but sellPrice an Integer, so comparing them unboxes
     * sellPrice, which throws NullPointerException if it is null.
     */
    @SerializedName("originalPrice")
    public long originalPrice;

    @SerializedName("originalPriceDesc")
    public String originalPriceDesc = "";

    @SerializedName("sellPrice")
    public Integer sellPrice = 0;

    @SerializedName("sellPriceDesc")
    public String sellPriceDesc = "";

    /**
     * The percentage is stored as sent; it is not computed from originalPrice and sellPrice here.
     */
    @SerializedName("discountPercent")
    public Double discountPercent = 0.0d;

    /**
     * cashBack is a String, not a number, so it is kept as received.
     */
    @SerializedName("cashBack")
    public String cashBack = "";

    /**
     * favouriteStatus is an Integer, not a boolean; its values are not checked.
     */
    @SerializedName("favouriteStatus")
    public Integer favouriteStatus = 0;

    /**
     * productId is separate from itemId and promotionItemId; no code here relates them.
     */
    @SerializedName("productId")
    public Integer productId = 0;

    public final String getCashBack() {
        return this.cashBack;
    }

    public final Double getDiscountPercent() {
        return this.discountPercent;
    }

    public final Integer getFavouriteStatus() {
        return this.favouriteStatus;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final String getItemImage() {
        return this.itemImage;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final long getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getOriginalPriceDesc() {
        return this.originalPriceDesc;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final long getPromotionItemId() {
        return this.promotionItemId;
    }

    public final Integer getSellPrice() {
        return this.sellPrice;
    }

    public final String getSellPriceDesc() {
        return this.sellPriceDesc;
    }

    public final void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public final void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public final void setFavouriteStatus(Integer favouriteStatus) {
        this.favouriteStatus = favouriteStatus;
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setOriginalPriceDesc(String originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setPromotionItemId(long promotionItemId) {
        this.promotionItemId = promotionItemId;
    }

    public final void setSellPrice(Integer sellPrice) {
        this.sellPrice = sellPrice;
    }

    public final void setSellPriceDesc(String sellPriceDesc) {
        this.sellPriceDesc = sellPriceDesc;
    }
}
