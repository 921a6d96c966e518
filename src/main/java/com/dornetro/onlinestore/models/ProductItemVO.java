/*
 * Carries one product, read by Gson from JSON whose keys match the field names, with getters and
 * setters that only copy values. Prices and discount come twice, as Double numbers and as separate
 * description Strings, and nothing here derives one from the other or keeps them consistent. Every
 * field is boxed and starts at 0, 0.0 or an empty string, so a missing key yields that value while
 * a JSON null yields null.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class ProductItemVO {

    @SerializedName("productId")
    public Integer productId = 0;

    @SerializedName("productName")
    public String productName = "";

    /**
     * Price is a Double, so amounts with fractions keep them, subject to floating-point rounding.
     */
    @SerializedName("price")
    public Double price = 0.0d;

    @SerializedName("priceDesc")
    public String priceDesc = "";

    @SerializedName("originalPrice")
    public Double originalPrice = 0.0d;

    @SerializedName("originalPriceDesc")
    public String originalPriceDesc = "";

    @SerializedName("productImageUrl")
    public String productImageUrl = "";

    /**
     * The discount amount is kept apart from hasDiscount; no code here sets hasDiscount from
     * discount or checks that they agree.
     */
    @SerializedName("discount")
    public Double discount = 0.0d;

    @SerializedName("discountText")
    public String discountText = "";

    /**
     * alreadyWished, alreadyExistCart and hasDiscount are Integers, not booleans, so callers
     * compare them to numbers, and unboxing a null one throws NullPointerException.
     */
    @SerializedName("alreadyWished")
    public Integer alreadyWished = 0;

    @SerializedName("alreadyExistCart")
    public Integer alreadyExistCart = 0;

    @SerializedName("hasDiscount")
    public Integer hasDiscount = 0;

    public final Integer getAlreadyExistCart() {
        return this.alreadyExistCart;
    }

    public final Integer getAlreadyWished() {
        return this.alreadyWished;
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

    public final Double getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getOriginalPriceDesc() {
        return this.originalPriceDesc;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final String getPriceDesc() {
        return this.priceDesc;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final String getProductImageUrl() {
        return this.productImageUrl;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setAlreadyExistCart(Integer alreadyExistCart) {
        this.alreadyExistCart = alreadyExistCart;
    }

    public final void setAlreadyWished(Integer alreadyWished) {
        this.alreadyWished = alreadyWished;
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

    public final void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setOriginalPriceDesc(String originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    /**
     * Accepts null, which getPrice then returns as is; the same holds for every setter in this
     * class.
     */
    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }
}
