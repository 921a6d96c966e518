/*
 * Gson fills this from one product's detail: id and name, numeric and formatted sell and original
 * prices, discount, the wished value, descriptive text fields, image strings, ItemVO entries and
 * brand and origin data. Numbers are boxed Integer or Double seeded with 0 or 0.0, Strings are
 * seeded empty, and both lists are seeded with new ArrayLists, so absent keys leave non-null
 * defaults. A key sent as explicit null still sets its field to null. Unboxing such a value into
 * int or double throws NullPointerException.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.ItemVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProductDetailResponseBody {
    @SerializedName("productId")
    public Integer productId = 0;

    @SerializedName("productName")
    public String productName = "";

    /**
     * sellPrice and originalPrice are raw numbers, while sellPriceDesc and originalPriceDesc are
     * separate strings from the same reply; nothing here formats one from the other.
     */
    @SerializedName("sellPrice")
    public Double sellPrice = 0.0;

    @SerializedName("originalPrice")
    public Double originalPrice = 0.0;

    @SerializedName("sellPriceDesc")
    public String sellPriceDesc = "";

    @SerializedName("originalPriceDesc")
    public String originalPriceDesc = "";

    @SerializedName("description")
    public String description = "";

    /**
     * An Integer rather than a boolean, so the JSON must send a number here; Gson throws on a true
     * or false literal.
     */
    @SerializedName("wished")
    public Integer wished = 0;

    @SerializedName("overview")
    public String overview = "";

    @SerializedName("detail")
    public String detail = "";

    /**
     * discount and discountText are read separately, and neither is derived from the two prices.
     */
    @SerializedName("discount")
    public Double discount = 0.0;

    @SerializedName("discountText")
    public String discountText = "";

    /**
     * Image strings are kept in the order the JSON gives them. An absent key leaves the list
     * empty, so callers should check isEmpty before indexing.
     */
    @SerializedName("productImages")
    public List<String> productImages = new ArrayList<>();

    /**
     * ItemVO entries are seeded empty; getItemResponses and setItemResponses pass the list
     * reference through without copying it.
     */
    @SerializedName("itemResponses")
    public List<ItemVO> itemResponses = new ArrayList<>();

    /**
     * The brand fields default to 0 and empty strings when the reply omits brand data.
     */
    @SerializedName("brandId")
    public Integer brandId = 0;

    @SerializedName("brandName")
    public String brandName = "";

    @SerializedName("brandImage")
    public String brandImage = "";

    @SerializedName("manufacturedCountry")
    public String manufacturedCountry = "";

    public final Integer getBrandId() {
        return brandId;
    }

    public final String getBrandImage() {
        return brandImage;
    }

    public final String getBrandName() {
        return brandName;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDetail() {
        return detail;
    }

    /**
     * Boxed Double, so a check such as getDiscount() > 0 unboxes it and throws if the JSON sent
     * discount as null.
     */
    public final Double getDiscount() {
        return discount;
    }

    public final String getDiscountText() {
        return discountText;
    }

    public final List<ItemVO> getItemResponses() {
        return itemResponses;
    }

    public final String getManufacturedCountry() {
        return manufacturedCountry;
    }

    public final Double getOriginalPrice() {
        return originalPrice;
    }

    public final String getOriginalPriceDesc() {
        return originalPriceDesc;
    }

    public final String getOverview() {
        return overview;
    }

    public final Integer getProductId() {
        return productId;
    }

    public final List<String> getProductImages() {
        return productImages;
    }

    public final String getProductName() {
        return productName;
    }

    public final Double getSellPrice() {
        return sellPrice;
    }

    public final String getSellPriceDesc() {
        return sellPriceDesc;
    }

    public final Integer getWished() {
        return wished;
    }

    public final void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public final void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setDiscount(Double discount) {
        this.discount = discount;
    }

    public final void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public final void setItemResponses(List<ItemVO> itemResponses) {
        this.itemResponses = itemResponses;
    }

    public final void setManufacturedCountry(String manufacturedCountry) {
        this.manufacturedCountry = manufacturedCountry;
    }

    public final void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setOriginalPriceDesc(String originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    public final void setOverview(String overview) {
        this.overview = overview;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setProductImages(List<String> productImages) {
        this.productImages = productImages;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setSellPrice(Double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public final void setSellPriceDesc(String sellPriceDesc) {
        this.sellPriceDesc = sellPriceDesc;
    }

    public final void setWished(Integer wished) {
        this.wished = wished;
    }
}
