/*
 * Holds one notification as mapped by Gson, with each field tied to the JSON key in its
 * annotation; the key "id" fills notiId and "notiImage" fills notiImgage. The constructor sets
 * notiId to 0 and the strings to empty. The accessors only read and write the fields.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class NotificationVO {
    @SerializedName("id")
    public Long notiId;
    @SerializedName("title")
    public String title;
    @SerializedName("notiText")
    public String notiText;
    @SerializedName("notiImage")
    public String notiImgage;
    @SerializedName("summaryImage")
    public String summaryImage;
    /**
     * notiDateTime is kept as a plain string and is not parsed here, so its format is whatever the
     * JSON or setter supplies.
     */
    @SerializedName("notiDateTime")
    public String notiDateTime;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("description")
    public String description;
    /**
     * A primitive boolean that the constructor sets to true, so isReadStatus() returns true when
     * the JSON has no isReadStatus key; only an explicit false from the JSON or
     * setReadStatus(false) makes it false.
     */
    @SerializedName("isReadStatus")
    public boolean isReadStatus;

    public NotificationVO() {
        this.notiId = 0L;
        this.title = "";
        this.notiText = "";
        this.notiImgage = "";
        this.summaryImage = "";
        this.notiDateTime = "";
        this.shortDescription = "";
        this.description = "";
        this.isReadStatus = true;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getNotiDateTime() {
        return this.notiDateTime;
    }

    public final Long getNotiId() {
        return this.notiId;
    }

    public final String getNotiImgage() {
        return this.notiImgage;
    }

    public final String getNotiText() {
        return this.notiText;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getSummaryImage() {
        return this.summaryImage;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isReadStatus() {
        return this.isReadStatus;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setNotiDateTime(String notiDateTime) {
        this.notiDateTime = notiDateTime;
    }

    public final void setNotiId(Long notiId) {
        this.notiId = notiId;
    }

    public final void setNotiImgage(String notiImgage) {
        this.notiImgage = notiImgage;
    }

    public final void setNotiText(String notiText) {
        this.notiText = notiText;
    }

    public final void setReadStatus(boolean isReadStatus) {
        this.isReadStatus = isReadStatus;
    }

    public final void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public final void setSummaryImage(String summaryImage) {
        this.summaryImage = summaryImage;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
