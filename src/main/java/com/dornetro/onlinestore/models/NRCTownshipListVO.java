/*
 * Maps one township entry for Gson, linking it to state and city ids and to an nrcName string. The
 * JSON key "id" fills nrcNameID. The primitive ids default to 0 and the strings default to empty.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class NRCTownshipListVO {
    @SerializedName("id")
    public Integer nrcNameID;
    @SerializedName("stateId")
    public int stateId;
    @SerializedName("cityId")
    public int cityId;
    @SerializedName("townshipName")
    public String townshipName = "";
    @SerializedName("nrcName")
    public String nrcName = "";

    public NRCTownshipListVO() {
        // nrcNameID is the only boxed field, and this constructor gives it its non-null start; the
        // two strings get theirs from their initializers.
        this.nrcNameID = 0;
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final String getNrcName() {
        return this.nrcName;
    }

    public final Integer getNrcNameID() {
        return this.nrcNameID;
    }

    public final int getStateId() {
        return this.stateId;
    }

    public final String getTownshipName() {
        return this.townshipName;
    }

    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public final void setNrcName(String nrcName) {
        this.nrcName = nrcName;
    }

    public final void setNrcNameID(Integer nrcNameID) {
        this.nrcNameID = nrcNameID;
    }

    public final void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public final void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }
}
