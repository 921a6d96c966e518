/*
 * Describes one promotion as it appears in a JSON list, with each field bound to a key by
 * SerializedName and given plain accessors. Strings default to empty and the two numbers default
 * to 0, which is what remains when a key is absent.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class PromotionBody {
    @SerializedName("endDate")
    public String endDate = "";
    @SerializedName("id")
    public long id;
    @SerializedName("longDesc")
    public String longDesc = "";
    @SerializedName("promotionImage")
    public String promotionImage = "";
    @SerializedName("promotionTitle")
    public String promotionTitle = "";
    @SerializedName("shortDesc")
    public String shortDesc = "";
    @SerializedName("startDate")
    public String startDate = "";
    @SerializedName("status")
    public long status;
    @SerializedName("statusDesc")
    public String statusDesc = "";

    public final String getEndDate() {
        return this.endDate;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLongDesc() {
        return this.longDesc;
    }

    public final String getPromotionImage() {
        return this.promotionImage;
    }

    public final String getPromotionTitle() {
        return this.promotionTitle;
    }

    public final String getShortDesc() {
        return this.shortDesc;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final long getStatus() {
        return this.status;
    }

    public final String getStatusDesc() {
        return this.statusDesc;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public final void setPromotionImage(String promotionImage) {
        this.promotionImage = promotionImage;
    }

    public final void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public final void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStatus(long status) {
        this.status = status;
    }

    public final void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
