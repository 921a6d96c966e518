/*
 * Describes one banner record mapped to and from JSON by Gson through the @SerializedName keys.
 * Unlike the other models here, its defaults are set in the constructor rather than in field
 * initializers. Gson calls that no-argument constructor, so keys absent from the payload keep
 * those values. The accessors are plain reads and writes with no checks.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class BannerVO {
    @SerializedName("imageId")
    public Integer imageId;

    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * bannerType is a number and bannerTypeDesc is its text as sent; nothing here keeps the two
     * consistent, so setting one does not update the other.
     */
    @SerializedName("bannerType")
    public Integer bannerType;

    @SerializedName("bannerTypeDesc")
    public String bannerTypeDesc;

    @SerializedName("productId")
    public Integer productId;

    @SerializedName("productCategoryId")
    public Integer productCategoryId;

    @SerializedName("productSubCategoryId")
    public Integer productSubCategoryId;

    @SerializedName("webUrl")
    public String webUrl;

    @SerializedName("promoId")
    public Integer promoId;

    @SerializedName("subCategoryName")
    public String subCategoryName;

    /**
     * imageId and bannerType start at 0, while the product, category, subcategory and promo ids
     * start at -1. A payload that omits one of those four keys therefore yields -1 rather than 0,
     * which lets a caller tell it apart from a zero id sent in the JSON.
     */
    public BannerVO() {
        this.imageId = 0;
        this.imageUrl = "";
        this.bannerType = 0;
        this.bannerTypeDesc = "";
        this.productId = -1;
        this.productCategoryId = -1;
        this.productSubCategoryId = -1;
        this.webUrl = "";
        this.promoId = -1;
        this.subCategoryName = "";
    }

    public final Integer getBannerType() {
        return this.bannerType;
    }

    public final String getBannerTypeDesc() {
        return this.bannerTypeDesc;
    }

    public final Integer getImageId() {
        return this.imageId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Integer getProductCategoryId() {
        return this.productCategoryId;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final Integer getProductSubCategoryId() {
        return this.productSubCategoryId;
    }

    public final Integer getPromoId() {
        return this.promoId;
    }

    public final String getSubCategoryName() {
        return this.subCategoryName;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    public final void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public final void setBannerTypeDesc(String bannerTypeDesc) {
        this.bannerTypeDesc = bannerTypeDesc;
    }

    public final void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setProductSubCategoryId(Integer productSubCategoryId) {
        this.productSubCategoryId = productSubCategoryId;
    }

    public final void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public final void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
