// Stand-in for Freshchat's user (com.freshchat.consumer.sdk.FreshchatUser): the real SDK is not
// served here. It keeps the name and phone the app sets, and the external id and restore id that
// Freshchat.identifyUser gives it.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName;
    private String phoneCountryCode;
    private String phone;
    String externalId;
    String restoreId;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getExternalId() {
        return externalId;
    }

    /** Null until Freshchat.identifyUser has given the user one. */
    public String getRestoreId() {
        return restoreId;
    }
}
