/*
 * Holds one product entry mapped to and from JSON by Gson using the @SerializedName keys, with the
 * field initializers giving defaults for any key the payload omits. Each price and discount pairs
 * a number with a display string. The class never derives one from the other, so both must be set
 * together. Getters and setters each touch a single field.
 */
package com.dornetro.onlinestore.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BestSellingVO {

    @SerializedName("id")
    public Integer id = 0;

    @SerializedName("productId")
    public Integer productId = 0;

    @SerializedName("name")
    public String name = "";

    @SerializedName("description")
    public String description = "";

    /**
     * price is an Integer while originalPrice and discount are Double, so the JSON price must be a
     * whole number; a value such as 12.5 makes Gson throw a JsonSyntaxException instead of
     * rounding.
     */
    @SerializedName("price")
    public Integer price = 0;

    @SerializedName("priceDesc")
    public String priceDesc = "";

    @SerializedName("originalPrice")
    public Double originalPrice = 0.0;

    @SerializedName("originalPriceDesc")
    public String originalPriceDesc = "";

    @SerializedName("imageUrl")
    public String imageUrl = "";

    /**
     * images starts as an empty mutable list, so an absent key still gives a usable list, though a
     * JSON null sets it to null. getImages returns this same list, so adding to the result changes
     * this object.
     */
    @SerializedName("images")
    public List<String> images = new ArrayList<>();

    @SerializedName("discount")
    public Double discount = 0.0;

    @SerializedName("discountText")
    public String discountText = "";

    /**
     * alreadyWished and alreadyExistCart are integers rather than booleans so that numeric JSON
     * values map directly; they start at 0, and the class gives no meaning to other values.
     */
    @SerializedName("alreadyWished")
    public Integer alreadyWished = 0;

    @SerializedName("alreadyExistCart")
    public Integer alreadyExistCart = 0;

    public BestSellingVO() {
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

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Replaces the list reference outright; passing null leaves getImages returning null.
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
