/*
 * Holds a township's id, name and zone id, with its delivery fee both as a number and as display
 * text, mapped by Gson from JSON.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class TownshipVO {
    @SerializedName("deliveryFee")
    public Long deliveryFee;
    @SerializedName("deliveryFeeDesc")
    public String deliveryFeeDesc;
    @SerializedName("id")
    public Long id;
    @SerializedName("townshipName")
    public String townshipName;
    @SerializedName("zoneId")
    public Integer zoneId;

    /**
     * Seeds every field before Gson fills it, so JSON that lacks a key leaves zero or empty text
     * instead of null. The one Long zero is shared by id and deliveryFee, which is harmless
     * because Long values are immutable.
     */
    public TownshipVO() {
        Long zero = 0L;
        this.id = zero;
        this.townshipName = "";
        this.zoneId = 0;
        this.deliveryFee = zero;
        this.deliveryFeeDesc = "";
    }

    public final Long getDeliveryFee() {
        return this.deliveryFee;
    }

    public final String getDeliveryFeeDesc() {
        return this.deliveryFeeDesc;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getTownshipName() {
        return this.townshipName;
    }

    public final Integer getZoneId() {
        return this.zoneId;
    }

    public final void setDeliveryFee(Long deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public final void setDeliveryFeeDesc(String deliveryFeeDesc) {
        this.deliveryFeeDesc = deliveryFeeDesc;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }

    public final void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }
}
