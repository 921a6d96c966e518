/*
 * Holds one delivery address as mapped by Gson. Each public field is bound to the JSON key named
 * in its @SerializedName annotation, and the getters and setters read and write those same fields
 * with no checks or conversion. The class declares no constructor, so its implicit no-argument
 * constructor runs the field initializers. A key missing from the JSON therefore leaves an empty
 * string for text, -1 for the three location ids and zero for the other numbers. Because the
 * fields are public, callers can also skip the accessors, and both routes see the same state.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class DeliveryAddressVO {
    @SerializedName("id")
    public long id;
    @SerializedName("customerId")
    public long customerId;
    @SerializedName("address")
    public String address = "";
    @SerializedName("contactNo")
    public String contactNo = "";
    @SerializedName("primaryAddress")
    public int primaryAddress;
    @SerializedName("primaryAddressDesc")
    public String primaryAddressDesc = "";
    @SerializedName("stateId")
    public long stateId = -1;
    @SerializedName("cityId")
    public long cityId = -1;
    @SerializedName("townshipId")
    public long townshipId = -1;
    @SerializedName("stateName")
    public String stateName = "";
    @SerializedName("cityName")
    public String cityName = "";
    @SerializedName("townShipName")
    public String townShipName = "";
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("title")
    public String title = "";
    @SerializedName("fullAddress")
    public String fullAddress = "";

    public final String getAddress() {
        return this.address;
    }

    public final long getCityId() {
        return this.cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final long getCustomerId() {
        return this.customerId;
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    public final long getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final int getPrimaryAddress() {
        return this.primaryAddress;
    }

    public final String getPrimaryAddressDesc() {
        return this.primaryAddressDesc;
    }

    public final long getStateId() {
        return this.stateId;
    }

    public final String getStateName() {
        return this.stateName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTownShipName() {
        return this.townShipName;
    }

    public final long getTownshipId() {
        return this.townshipId;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public final void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public final void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setPrimaryAddress(int primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    public final void setPrimaryAddressDesc(String primaryAddressDesc) {
        this.primaryAddressDesc = primaryAddressDesc;
    }

    public final void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public final void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTownShipName(String townShipName) {
        this.townShipName = townShipName;
    }

    public final void setTownshipId(long townshipId) {
        this.townshipId = townshipId;
    }
}
