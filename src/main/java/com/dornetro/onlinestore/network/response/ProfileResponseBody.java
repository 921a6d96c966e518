/*
 * Carries a customer profile read from JSON, with one field per key named in its SerializedName
 * annotation and a plain getter and setter for each. The field initializers give the values a
 * missing key leaves behind: strings start empty, several ids start at -1, and the remaining
 * numbers start at zero.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class ProfileResponseBody {
    @SerializedName("address")
    public String address = "";
    @SerializedName("cityId")
    public long cityId = -1;
    @SerializedName("customerId")
    public int customerId;
    @SerializedName("fullNrc")
    public String fullNrc = "";
    @SerializedName("genderStatus")
    public int genderStatus;
    @SerializedName("name")
    public String name = "";
    @SerializedName("nrcNumber")
    public String nrcNumber = "";
    @SerializedName("nrcStateId")
    public int nrcStateId = -1;
    @SerializedName("nrcTownshipId")
    public int nrcTownshipId = -1;
    @SerializedName("nrcTypeCode")
    public int nrcTypeCode = -1;
    @SerializedName("password")
    public String password = "";
    @SerializedName("phoneNumber")
    public String phoneNumber = "";
    @SerializedName("profileImageUrl")
    public String profileImageUrl = "";
    @SerializedName("rewardAmount")
    public double rewardAmount;
    @SerializedName("rewardAmountText")
    public String rewardAmountText = "";
    @SerializedName("sessionId")
    public String sessionId = "";
    @SerializedName("signUpType")
    public int signUpType;
    @SerializedName("stateId")
    public int stateId;
    /**
     * Declared long like cityId, whereas stateId and the three NRC ids are int. A value outside
     * the int range can be held here but not in those int fields.
     */
    @SerializedName("townshipId")
    public long townshipId = -1;

    public final String getAddress() {
        return this.address;
    }

    public final long getCityId() {
        return this.cityId;
    }

    public final int getCustomerId() {
        return this.customerId;
    }

    public final String getFullNrc() {
        return this.fullNrc;
    }

    public final int getGenderStatus() {
        return this.genderStatus;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNrcNumber() {
        return this.nrcNumber;
    }

    public final int getNrcStateId() {
        return this.nrcStateId;
    }

    public final int getNrcTownshipId() {
        return this.nrcTownshipId;
    }

    public final int getNrcTypeCode() {
        return this.nrcTypeCode;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public final double getRewardAmount() {
        return this.rewardAmount;
    }

    public final String getRewardAmountText() {
        return this.rewardAmountText;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getSignUpType() {
        return this.signUpType;
    }

    public final int getStateId() {
        return this.stateId;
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

    public final void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public final void setFullNrc(String fullNrc) {
        this.fullNrc = fullNrc;
    }

    public final void setGenderStatus(int genderStatus) {
        this.genderStatus = genderStatus;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    public final void setNrcStateId(int nrcStateId) {
        this.nrcStateId = nrcStateId;
    }

    public final void setNrcTownshipId(int nrcTownshipId) {
        this.nrcTownshipId = nrcTownshipId;
    }

    public final void setNrcTypeCode(int nrcTypeCode) {
        this.nrcTypeCode = nrcTypeCode;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public final void setRewardAmountText(String rewardAmountText) {
        this.rewardAmountText = rewardAmountText;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setSignUpType(int signUpType) {
        this.signUpType = signUpType;
    }

    public final void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public final void setTownshipId(long townshipId) {
        this.townshipId = townshipId;
    }
}
