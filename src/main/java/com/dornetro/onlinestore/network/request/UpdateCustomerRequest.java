/*
 * Carries a customer profile update to the server as JSON, with each field written under the key
 * named in its SerializedName annotation. Callers fill it through the setters or the public fields
 * and then pass the whole object on to be serialized. Boxed and string fields start with non-null
 * defaults, so an untouched field is still sent with a value.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class UpdateCustomerRequest {

    /**
     * nrcStateId, nrcTownshipId, nrcTypeCode and genderStatus are primitive ints with no
     * initializer, so a field that is never set is sent as 0 rather than left out.
     */
    @SerializedName("nrcStateId")
    public int nrcStateId;

    @SerializedName("nrcTownshipId")
    public int nrcTownshipId;

    @SerializedName("nrcTypeCode")
    public int nrcTypeCode;

    /**
     * Boxed ids start at 0 and strings start empty, so an untouched field still goes out with that
     * value; setting one to null makes Gson leave the key out, which is its default for nulls.
     */
    @SerializedName("customerId")
    public Integer customerId = 0;

    @SerializedName("name")
    public String name = "";

    @SerializedName("phoneNumber")
    public String phoneNumber = "";

    @SerializedName("genderStatus")
    public int genderStatus;

    @SerializedName("profileImageUrl")
    public String profileImageUrl = "";

    @SerializedName("stateId")
    public Integer stateId = 0;

    /**
     * cityId and townshipId are Long while stateId is Integer, so their setters need a long value
     * such as 5L; a plain int argument will not compile.
     */
    @SerializedName("cityId")
    public Long cityId = 0L;

    @SerializedName("townshipId")
    public Long townshipId = 0L;

    @SerializedName("address")
    public String address = "";

    @SerializedName("nrcNumber")
    public String nrcNumber = "";

    /**
     * imageBase64 and imageName have no accessors here, so callers write them directly through the
     * public fields.
     */
    @SerializedName("imageBase64")
    public String imageBase64 = "";

    @SerializedName("imageName")
    public String imageName = "";

    public final int getNrcStateId() {
        return nrcStateId;
    }

    public final void setNrcStateId(int nrcStateId) {
        this.nrcStateId = nrcStateId;
    }

    public final int getNrcTownshipId() {
        return nrcTownshipId;
    }

    public final void setNrcTownshipId(int nrcTownshipId) {
        this.nrcTownshipId = nrcTownshipId;
    }

    public final int getNrcTypeCode() {
        return nrcTypeCode;
    }

    public final void setNrcTypeCode(int nrcTypeCode) {
        this.nrcTypeCode = nrcTypeCode;
    }

    public final Integer getCustomerId() {
        return customerId;
    }

    public final void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final int getGenderStatus() {
        return genderStatus;
    }

    public final void setGenderStatus(int genderStatus) {
        this.genderStatus = genderStatus;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final Integer getStateId() {
        return stateId;
    }

    public final void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public final Long getCityId() {
        return cityId;
    }

    public final void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public final Long getTownshipId() {
        return townshipId;
    }

    public final void setTownshipId(Long townshipId) {
        this.townshipId = townshipId;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getNrcNumber() {
        return nrcNumber;
    }

    public final void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }
}
