/*
 * Holds one product listing with prices, discount data, images and cart and wish markers, with
 * each public field tied by Gson to the JSON key in its annotation. The constructor gives every
 * field a non-null start, so a key absent from the JSON keeps a zero, an empty string or an empty
 * list. The getters and setters read and write the fields directly, and no value here is derived
 * from another.
 */
package com.dornetro.onlinestore.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class NewArrivalVO {
    @SerializedName("id")
    public Integer id;
    @SerializedName("productId")
    public Integer productId;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    /**
     * price is an Integer but originalPrice is a Double, so comparing them means converting one;
     * priceDesc and originalPriceDesc are separate strings, not formatted from the numbers.
     */
    @SerializedName("price")
    public Integer price;
    @SerializedName("priceDesc")
    public String priceDesc;
    @SerializedName("originalPrice")
    public Double originalPrice;
    @SerializedName("originalPriceDesc")
    public String originalPriceDesc;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("images")
    public List<String> images;
    /**
     * discount is stored, not computed: nothing here derives it from price and originalPrice, so a
     * caller that changes a price must also set discount, discountText and hasDiscount for them to
     * agree.
     */
    @SerializedName("discount")
    public Double discount;
    @SerializedName("discountText")
    public String discountText;
    /**
     * alreadyWished, alreadyExistCart and hasDiscount are Integer flags rather than Booleans; they
     * start at 0, and nothing here limits them to 0 or 1.
     */
    @SerializedName("alreadyWished")
    public Integer alreadyWished;
    @SerializedName("alreadyExistCart")
    public Integer alreadyExistCart;
    @SerializedName("hasDiscount")
    public Integer hasDiscount;

    public NewArrivalVO() {
        this.id = 0;
        this.productId = 0;
        this.name = "";
        this.description = "";
        this.price = 0;
        this.priceDesc = "";
        this.originalPrice = 0.0D;
        this.originalPriceDesc = "";
        this.imageUrl = "";
        // images starts as an empty list, and getImages hands out that same list, so a caller's
        // additions change this object.
        this.images = (List)(new ArrayList());
        this.discount = 0.0D;
        this.discountText = "";
        this.alreadyWished = 0;
        this.alreadyExistCart = 0;
        this.hasDiscount = 0;
    }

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
