/*
 * Holds one branch record mapped to and from JSON by Gson via @SerializedName, with field
 * initializers supplying defaults for missing keys; the accessors only read and write the fields.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class BranchVO {

    @SerializedName("branchId")
    public Long branchId = 0L;

    @SerializedName("name")
    public String name = "";

    @SerializedName("address")
    public String address = "";

    /**
     * openStatus and openingHour are display strings as received; no time parsing or open/closed
     * calculation happens here.
     */
    @SerializedName("openStatus")
    public String openStatus = "";

    @SerializedName("openingHour")
    public String openingHour = "";

    @SerializedName("phoneNo")
    public String phoneNo = "";

    /**
     * Latitude and longitude default to 0.0, so a record without coordinates reads as the point
     * 0,0 rather than null, and these fields alone cannot tell a missing location from that point.
     */
    @SerializedName("latitude")
    public Double latitude = 0.0;

    @SerializedName("longitude")
    public Double longitude = 0.0;

    public BranchVO() {
    }

    public final String getAddress() {
        return this.address;
    }

    public final Long getBranchId() {
        return this.branchId;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOpenStatus() {
        return this.openStatus;
    }

    public final String getOpeningHour() {
        return this.openingHour;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public final void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

}
