/*
 * Holds one wish list entry as Gson maps it from JSON: the wish and product ids, a name,
 * description and image address, and the price as a number and as display text.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class WishListVO {
    // JSON key as spelled by the server
    @SerializedName("desctiprion")
    public String description = "";
    /**
     * The JSON key id fills wishID, not productId, so the two ids come from separate keys.
     */
    @SerializedName("id")
    public Integer wishID = 0;
    @SerializedName("imageUrl")
    public String imageUrl = "";
    @SerializedName("name")
    public String name = "";
    /**
     * A primitive double, so it is 0.0 until set and can never be null. priceText carries the
     * display form separately.
     */
    @SerializedName("price")
    public double price;
    @SerializedName("priceText")
    public String priceText = "";
    @SerializedName("productId")
    public Integer productId;

    /**
     * Only productId is seeded here; every other field gets its default from its declaration.
     * Either way, a missing key leaves 0 or empty text.
     */
    public WishListVO() {
        Integer zero = 0;
        this.productId = zero;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getPriceText() {
        return this.priceText;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final Integer getWishID() {
        return this.wishID;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setWishID(Integer wishID) {
        this.wishID = wishID;
    }
}
