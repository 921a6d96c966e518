/*
 * Holds the same product data as ProductVO except for hasDiscount, read by Gson from JSON keys
 * named like the fields, with accessors that only copy values. Text forms such as priceDesc and
 * discountText sit next to the numbers and are never derived from them here. Fields start at 0,
 * 0.0, an empty string or an empty list, which stays when a key is absent but is replaced by null
 * when the JSON value is null.
 */
package com.dornetro.onlinestore.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PromotionAllVO {

    /**
     * id and productId are independent values; nothing here links them.
     */
    @SerializedName("id")
    public Integer id = 0;

    @SerializedName("productId")
    public Integer productId = 0;

    @SerializedName("name")
    public String name = "";

    @SerializedName("description")
    public String description = "";

    /**
     * price is an Integer while originalPrice and discount are Doubles, so callers convert before
     * comparing them.
     */
    @SerializedName("price")
    public Integer price = 0;

    @SerializedName("priceDesc")
    public String priceDesc = "";

    @SerializedName("originalPrice")
    public Double originalPrice = 0.0d;

    @SerializedName("originalPriceDesc")
    public String originalPriceDesc = "";

    @SerializedName("imageUrl")
    public String imageUrl = "";

    /**
     * Every instance starts with its own empty list; when the key is present Gson stores the list
     * it builds instead.
     */
    @SerializedName("images")
    public List<String> images = new ArrayList<>();

    @SerializedName("discount")
    public Double discount = 0.0d;

    @SerializedName("discountText")
    public String discountText = "";

    /**
     * alreadyWished and alreadyExistCart are Integers rather than booleans; unboxing a null one
     * throws NullPointerException.
     */
    @SerializedName("alreadyWished")
    public Integer alreadyWished = 0;

    @SerializedName("alreadyExistCart")
    public Integer alreadyExistCart = 0;

    public final Integer getAlreadyExistCart() {
        return this.alreadyExistCart;
    }

    public final Integer getAlreadyWished() {
        return this.alreadyWished;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Double getDiscount() {
        return this.discount;
    }

    public final String getDiscountText() {
        return this.discountText;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this object.
     */
    public final List<String> getImages() {
        return this.images;
    }

    public final String getName() {
        return this.name;
    }

    public final Double getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getOriginalPriceDesc() {
        return this.originalPriceDesc;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public final String getPriceDesc() {
        return this.priceDesc;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final void setAlreadyExistCart(Integer alreadyExistCart) {
        this.alreadyExistCart = alreadyExistCart;
    }

    public final void setAlreadyWished(Integer alreadyWished) {
        this.alreadyWished = alreadyWished;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDiscount(Double discount) {
        this.discount = discount;
    }

    public final void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Stores the given reference as is, so the caller and this object share one list, and null is
     * accepted.
     */
    public final void setImages(List<String> images) {
        this.images = images;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setOriginalPriceDesc(String originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    public final void setPrice(Integer price) {
        this.price = price;
    }

    public final void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }
}
