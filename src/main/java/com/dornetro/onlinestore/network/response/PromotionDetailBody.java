/*
 * Holds the detail view of one promotion: its texts, image, dates and the items it covers, each
 * bound to a JSON key by SerializedName with a getter and a setter. Any key the reply leaves out
 * keeps its default, which is an empty string, an empty item list or a status of 0.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.PromotionItemVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PromotionDetailBody {
    @SerializedName("endDate")
    public String endDate = "";
    @SerializedName("longDesc")
    public String longDesc = "";
    @SerializedName("promotionImage")
    public String promotionImage = "";
    @SerializedName("promotionItemList")
    public List<PromotionItemVO> promotionItemList = new ArrayList();
    @SerializedName("promotionStatusDesc")
    public String promotionStatusDesc = "";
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

    public final String getLongDesc() {
        return this.longDesc;
    }

    public final String getPromotionImage() {
        return this.promotionImage;
    }

    public final List<PromotionItemVO> getPromotionItemList() {
        return this.promotionItemList;
    }

    public final String getPromotionStatusDesc() {
        return this.promotionStatusDesc;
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

    public final void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public final void setPromotionImage(String promotionImage) {
        this.promotionImage = promotionImage;
    }

    public final void setPromotionItemList(List<PromotionItemVO> promotionItemList) {
        this.promotionItemList = promotionItemList;
    }

    public final void setPromotionStatusDesc(String promotionStatusDesc) {
        this.promotionStatusDesc = promotionStatusDesc;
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
