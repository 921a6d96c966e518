/*
 * Holds the detail of one feed entry as mapped by Gson, with each public field tied to the JSON
 * key in its annotation. The no-argument constructor sets feedId to 0 and every string to empty,
 * so a key missing from the JSON leaves a non-null default. The getters and setters only read and
 * write the fields. Compared with FeedVO, it adds the MM variants of title, description and price
 * plus otherDescription, and has no favorite or comment counts.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class FeedDetailVO {
    @SerializedName("feedId")
    public Long feedId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("postedDate")
    public String postedDate;
    /**
     * Each MM field is a separate string from its plain counterpart (titleMM and title,
     * descriptionMM and description, priceMM and price); nothing here fills one from the other, so
     * each must come from the JSON or a setter.
     */
    @SerializedName("titleMM")
    public String titleMM;
    @SerializedName("title")
    public String title;
    @SerializedName("descriptionMM")
    public String descriptionMM;
    @SerializedName("description")
    public String description;
    @SerializedName("logoImagePath")
    public String logoImagePath;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("priceMM")
    public String priceMM;
    /**
     * price is a String, not a number, so a caller doing arithmetic must parse it, and the empty
     * default makes Integer.parseInt throw NumberFormatException.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("otherDescription")
    public String otherDescription;

    public FeedDetailVO() {
        // feedId is a boxed Long; starting it at 0L keeps it non-null for callers that unbox it
        // before the JSON or a setter replaces it.
        this.feedId = 0L;
        this.productName = "";
        this.postedDate = "";
        this.titleMM = "";
        this.title = "";
        this.descriptionMM = "";
        this.description = "";
        this.logoImagePath = "";
        this.imagePath = "";
        this.priceMM = "";
        this.price = "";
        this.otherDescription = "";
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDescriptionMM() {
        return this.descriptionMM;
    }

    public final Long getFeedId() {
        return this.feedId;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getLogoImagePath() {
        return this.logoImagePath;
    }

    public final String getOtherDescription() {
        return this.otherDescription;
    }

    public final String getPostedDate() {
        return this.postedDate;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPriceMM() {
        return this.priceMM;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleMM() {
        return this.titleMM;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDescriptionMM(String descriptionMM) {
        this.descriptionMM = descriptionMM;
    }

    public final void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setLogoImagePath(String logoImagePath) {
        this.logoImagePath = logoImagePath;
    }

    public final void setOtherDescription(String otherDescription) {
        this.otherDescription = otherDescription;
    }

    public final void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setPriceMM(String priceMM) {
        this.priceMM = priceMM;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleMM(String titleMM) {
        this.titleMM = titleMM;
    }
}
