/*
 * Holds one feed entry as mapped by Gson, with each public field tied to the JSON key in its
 * annotation. The constructor sets feedId to 0 and every string to empty, so absent keys leave
 * non-null values, and the accessors only read and write the fields. It shares feedId and several
 * other keys with FeedDetailVO, but it carries favorite and comment counts instead of the MM texts
 * and price.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class FeedVO {
    @SerializedName("feedId")
    public Long feedId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("postedDate")
    public String postedDate;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("logoImagePath")
    public String logoImagePath;
    @SerializedName("imagePath")
    public String imagePath;
    /**
     * favoriteCount and commentCount are strings, not numbers: they default to empty rather than
     * "0", and a caller needing a number must parse them, which throws on the empty default.
     */
    @SerializedName("favoriteCount")
    public String favoriteCount;
    @SerializedName("commentCount")
    public String commentCount;

    public FeedVO() {
        // feedId is a boxed Long set to 0L so it is non-null before the JSON or setFeedId replaces
        // it.
        this.feedId = 0L;
        this.productName = "";
        this.postedDate = "";
        this.title = "";
        this.description = "";
        this.logoImagePath = "";
        this.imagePath = "";
        this.favoriteCount = "";
        this.commentCount = "";
    }

    public final String getCommentCount() {
        return this.commentCount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFavoriteCount() {
        return this.favoriteCount;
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

    public final String getPostedDate() {
        return this.postedDate;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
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

    public final void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
