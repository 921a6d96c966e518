/*
 * Models one product in full, as Gson reads it from JSON keys matching its field names, with
 * getters and setters that only copy values. Alongside the single imageUrl it keeps an images list
 * of Strings, and alongside each number it keeps a text form; no method derives one from another
 * or checks them. Fields start at 0, 0.0, an empty string or an empty list, so absent keys read as
 * those values, but an explicit JSON null stores null.
 */
package com.dornetro.onlinestore.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProductVO {

    /**
     * id and productId are separate fields; nothing here requires them to match.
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
     * price is an Integer while originalPrice and discount are Doubles, so comparing or
     * subtracting them needs a conversion by the caller.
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
     * Each new object gets its own empty ArrayList, so objects never share this default list; when
     * the key is present Gson stores the list it builds instead.
     */
    @SerializedName("images")
    public List<String> images = new ArrayList<>();

    @SerializedName("discount")
    public Double discount = 0.0d;

    @SerializedName("discountText")
    public String discountText = "";

    @SerializedName("alreadyWished")
    public Integer alreadyWished = 0;

    @SerializedName("alreadyExistCart")
    public Integer alreadyExistCart = 0;

    /**
     * hasDiscount is an Integer, not a boolean, and nothing here sets it from discount.
     */
    @SerializedName("hasDiscount")
    public Integer hasDiscount = 0;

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

    public final Integer getHasDiscount() {
        return this.hasDiscount;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this object's
     * images.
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

    public final void setHasDiscount(Integer hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes by the caller show up
     * here; passing null makes getImages return null.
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
