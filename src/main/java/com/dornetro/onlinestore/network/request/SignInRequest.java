/*
 * Holds sign-in credentials and device details (phone number, password, sign-up type, device type
 * and device token), which Gson writes under the annotated keys. The getters and setters read and
 * write the public fields directly with no checks.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class SignInRequest {
    @SerializedName("phoneNumber")
    public String phoneNumber = "";

    @SerializedName("password")
    public String password = "";

    /**
     * Both signUpType and deviceType are sent as 1 unless a caller changes them; as primitive ints
     * they can never be null.
     */
    @SerializedName("signUpType")
    public int signUpType = 1;

    @SerializedName("deviceType")
    public int deviceType = 1;

    /**
     * Starts empty, so a request built without a token sends an empty string under "deviceToken".
     */
    @SerializedName("deviceToken")
    public String deviceToken = "";

    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final int getDeviceType() {
        return this.deviceType;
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

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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
