/*
 * Holds one item of a product as mapped by Gson, with each public field tied to the JSON key in
 * its annotation. Keys must match those strings exactly, case included. The constructor gives
 * every boxed field a non-null start (zeros, empty strings, an empty list and false), so a key
 * absent from the JSON keeps that value. The getters and setters only read and write the fields,
 * with no checks.
 */
package com.dornetro.onlinestore.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ItemVO {
    @SerializedName("productId")
    public Long productId;
    @SerializedName("itemId")
    public Integer itemId;
    @SerializedName("itemImageUrl")
    public String itemImageUrl;
    /**
     * getImages returns the stored list itself and setImages stores whatever list it is given, so
     * changes a caller makes to that list show up in this object.
     */
    @SerializedName("images")
    public List<String> images;
    @SerializedName("itemName")
    public String itemName;
    @SerializedName("itemsize")
    public String itemsize;
    @SerializedName("itemColor")
    public String itemColor;
    @SerializedName("avaliableQuantity")
    public Integer avaliableQuantity;
    /**
     * itemSellPrice is an Integer, and itemSellPriceDesc is a separate string; nothing keeps the
     * text in step with the number, so setting one leaves the other unchanged.
     */
    @SerializedName("itemSellPrice")
    public Integer itemSellPrice;
    @SerializedName("itemSellPriceDesc")
    public String itemSellPriceDesc;
    /**
     * itemOriginalPrice is independent of itemSellPrice; no discount or difference is computed
     * from the two here.
     */
    @SerializedName("itemOriginalPrice")
    public Integer itemOriginalPrice;
    /**
     * ratingResult and ratingDisplayFlag are set separately; the flag defaults to false and does
     * not depend on whether the result is zero.
     */
    @SerializedName("ratingResult")
    public Double ratingResult;
    @SerializedName("ratingDisplayFlag")
    public Boolean ratingDisplayFlag;

    public ItemVO() {
        this.productId = 0L;
        this.itemId = 0;
        this.itemImageUrl = "";
        // The cast to raw List is an unchecked conversion; the list starts empty, not null, so
        // iterating images needs no null check unless setImages stores null.
        this.images = (List)(new ArrayList());
        this.itemName = "";
        this.itemsize = "";
        this.itemColor = "";
        this.avaliableQuantity = 0;
        this.itemSellPrice = 0;
        this.itemSellPriceDesc = "";
        this.itemOriginalPrice = 0;
        this.ratingResult = 0.0D;
        this.ratingDisplayFlag = false;
    }

    public final Integer getAvaliableQuantity() {
        return this.avaliableQuantity;
    }

    public final List<String> getImages() {
        return this.images;
    }

    public final String getItemColor() {
        return this.itemColor;
    }

    public final Integer getItemId() {
        return this.itemId;
    }

    public final String getItemImageUrl() {
        return this.itemImageUrl;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final Integer getItemOriginalPrice() {
        return this.itemOriginalPrice;
    }

    public final Integer getItemSellPrice() {
        return this.itemSellPrice;
    }

    public final String getItemSellPriceDesc() {
        return this.itemSellPriceDesc;
    }

    public final String getItemsize() {
        return this.itemsize;
    }

    public final Long getProductId() {
        return this.productId;
    }

    public final Boolean getRatingDisplayFlag() {
        return this.ratingDisplayFlag;
    }

    public final Double getRatingResult() {
        return this.ratingResult;
    }

    public final void setAvaliableQuantity(Integer avaliableQuantity) {
        this.avaliableQuantity = avaliableQuantity;
    }

    public final void setImages(List<String> images) {
        this.images = images;
    }

    public final void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public final void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public final void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final void setItemOriginalPrice(Integer itemOriginalPrice) {
        this.itemOriginalPrice = itemOriginalPrice;
    }

    public final void setItemSellPrice(Integer itemSellPrice) {
        this.itemSellPrice = itemSellPrice;
    }

    public final void setItemSellPriceDesc(String itemSellPriceDesc) {
        this.itemSellPriceDesc = itemSellPriceDesc;
    }

    public final void setItemsize(String itemsize) {
        this.itemsize = itemsize;
    }

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    public final void setRatingDisplayFlag(Boolean ratingDisplayFlag) {
        this.ratingDisplayFlag = ratingDisplayFlag;
    }

    public final void setRatingResult(Double ratingResult) {
        this.ratingResult = ratingResult;
    }
}
