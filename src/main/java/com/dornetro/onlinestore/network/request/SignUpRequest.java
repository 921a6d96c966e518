/*
 * Collects registration data for Gson to write under the annotated keys: name, phone number,
 * password and its confirmation, the NRC state, type code, township and number, gender status, and
 * sign-up and device details. Every accessor reads or writes one public field without validation,
 * so callers may fill the request either way. Strings start empty, the three NRC ints start at 0,
 * and the gender, sign-up and device values start at 1.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class SignUpRequest {
    @SerializedName("name")
    public String name = "";

    @SerializedName("phoneNumber")
    public String phoneNumber = "";

    @SerializedName("password")
    public String password = "";

    /**
     * No comparison with password happens here; both strings are sent as set.
     */
    @SerializedName("confirmPassword")
    public String confirmPassword = "";

    /**
     * These three NRC fields are primitive ints, so an unset field is sent as 0 rather than being
     * null.
     */
    @SerializedName("nrcStateId")
    public int nrcStateId;

    @SerializedName("nrcTypeCode")
    public int nrcTypeCode;

    @SerializedName("nrcTownshipId")
    public int nrcTownshipId;

    /**
     * Boxed Integer starting at 1, so unlike the neighbouring primitive fields it can be set to
     * null through the setter.
     */
    @SerializedName("genderStatus")
    public Integer genderStatus = 1;

    /**
     * signUpType and deviceType default to 1, the same starting values as in the sign-in request.
     */
    @SerializedName("signUpType")
    public int signUpType = 1;

    @SerializedName("deviceType")
    public int deviceType = 1;

    @SerializedName("deviceToken")
    public String deviceToken = "";

    /**
     * nrcNumber is a String while the other NRC parts are ints, so it keeps whatever text the
     * caller supplies, and is empty by default.
     */
    @SerializedName("nrcNumber")
    public String nrcNumber = "";

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final Integer getGenderStatus() {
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

    public final int getSignUpType() {
        return this.signUpType;
    }

    public final void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public final void setGenderStatus(Integer genderStatus) {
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

    public final void setSignUpType(int signUpType) {
        this.signUpType = signUpType;
    }
}
