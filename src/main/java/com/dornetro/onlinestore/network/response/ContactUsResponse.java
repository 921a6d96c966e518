/*
 * Contact details nested inside the help-center body. Unlike the replies that extend BaseResponse,
 * this class has no status or error fields of its own. Every string starts empty and the phone
 * list starts with no entries, so when a reply leaves out some keys, those getters still return
 * non-null values.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ContactUsResponse {

    @SerializedName("email")
    public String email = "";

    @SerializedName("contactUs")
    public String contactUs = "";

    @SerializedName("fbUrl")
    public String fbUrl = "";

    @SerializedName("fbId")
    public String fbId = "";

    @SerializedName("messengerUrl")
    public String messengerUrl = "";

    /**
     * Holds any number of phone strings in the order of the JSON array. setPhones keeps the list
     * it is given, not a copy.
     */
    @SerializedName("phones")
    public List<String> phones = new ArrayList<>();


    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getContactUs() {
        return contactUs;
    }

    public final void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public final String getFbUrl() {
        return fbUrl;
    }

    public final void setFbUrl(String fbUrl) {
        this.fbUrl = fbUrl;
    }

    public final String getFbId() {
        return fbId;
    }

    public final void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public final String getMessengerUrl() {
        return messengerUrl;
    }

    public final void setMessengerUrl(String messengerUrl) {
        this.messengerUrl = messengerUrl;
    }

    public final List<String> getPhones() {
        return phones;
    }

    public final void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
