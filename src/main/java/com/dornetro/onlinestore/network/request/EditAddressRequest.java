/*
 * Carries an address being edited as a JSON body, with the same keys and field types as the
 * add-address request, mapped by Gson through the annotations. Strings start empty and ids and
 * coordinates start at zero. Each getter or setter reads or writes a single public field without
 * validation, so callers may also assign fields directly.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class EditAddressRequest {
    @SerializedName("customerId")
    public long customerId;

    @SerializedName("title")
    public String title = "";

    @SerializedName("address")
    public String address = "";

    @SerializedName("townshipId")
    public long townshipId;

    @SerializedName("cityId")
    public long cityId;

    @SerializedName("stateId")
    public long stateId;

    /**
     * Latitude and longitude are doubles that default to 0.0, so an address with no position set
     * is sent as 0.0, 0.0.
     */
    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    /**
     * Primitive long defaulting to 0, so a request built without calling setId goes out with id 0.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("contactNo")
    public String contactNo = "";

    public final String getAddress() {
        return this.address;
    }

    public final long getCityId() {
        return this.cityId;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final long getCustomerId() {
        return this.customerId;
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

    public final long getStateId() {
        return this.stateId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getTownshipId() {
        return this.townshipId;
    }

    /**
     * Accepts null without complaint, which overwrites the empty-string default set at
     * declaration.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public final void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public final void setCustomerId(long customerId) {
        this.customerId = customerId;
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

    public final void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTownshipId(long townshipId) {
        this.townshipId = townshipId;
    }
}
