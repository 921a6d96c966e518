/*
 * Holds a customer's profile and session data as Gson maps it from JSON: identity, contact
 * details, gender and sign-up codes, and the reward balance as a number and as text. It also
 * carries the session, device and chat-restore identifiers. The getters and setters only read and
 * replace fields, and no value is checked or converted on the way.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class UserVO {
    @SerializedName("customerId")
    public Integer customerId;
    @SerializedName("deviceToken")
    public String deviceToken;
    @SerializedName("freshChatRestoreId")
    public String freshChatRestoreId;
    @SerializedName("genderStatus")
    public Integer genderStatus;
    @SerializedName("name")
    public String name;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("profileImageUrl")
    public String profileImageUrl;
    /**
     * rewardAmount carries the number and rewardAmountText its display form. Each is set on its
     * own, so nothing here keeps the two in agreement.
     */
    @SerializedName("rewardAmount")
    public Integer rewardAmount;
    @SerializedName("rewardAmountText")
    public String rewardAmountText;
    /**
     * sessionId and deviceToken start empty, so an unset value here is an empty string, not null.
     */
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("signUpType")
    public Integer signUpType;

    /**
     * Seeds every field so JSON that omits a key still leaves a usable value. customerId and
     * rewardAmount start at 0, while genderStatus and signUpType start at 1, not 0. Every text
     * field starts empty. A check for a missing gender or sign-up type therefore cannot rely on 0,
     * since a user built here already holds 1.
     */
    public UserVO() {
        Integer zero = 0;
        this.customerId = zero;
        this.name = "";
        this.phoneNumber = "";
        this.genderStatus = 1;
        this.profileImageUrl = "";
        this.signUpType = 1;
        this.sessionId = "";
        this.deviceToken = "";
        this.rewardAmount = zero;
        this.rewardAmountText = "";
        this.freshChatRestoreId = "";
    }

    public final Integer getCustomerId() {
        return this.customerId;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final String getFreshChatRestoreId() {
        return this.freshChatRestoreId;
    }

    public final Integer getGenderStatus() {
        return this.genderStatus;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public final Integer getRewardAmount() {
        return this.rewardAmount;
    }

    public final String getRewardAmountText() {
        return this.rewardAmountText;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final Integer getSignUpType() {
        return this.signUpType;
    }

    public final void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public final void setFreshChatRestoreId(String freshChatRestoreId) {
        this.freshChatRestoreId = freshChatRestoreId;
    }

    public final void setGenderStatus(Integer genderStatus) {
        this.genderStatus = genderStatus;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final void setRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public final void setRewardAmountText(String rewardAmountText) {
        this.rewardAmountText = rewardAmountText;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setSignUpType(Integer signUpType) {
        this.signUpType = signUpType;
    }
}
