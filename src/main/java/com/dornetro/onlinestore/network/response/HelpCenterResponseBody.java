/*
 * Body of the help-center reply, holding two link strings and the nested contact details, read
 * from "faqUrl", "aboutUsUrl" and "contactUsResponse".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;

public final class HelpCenterResponseBody {

    /**
     * Both URL strings start empty, so an absent key reads as an empty string rather than null.
     */
    @SerializedName("faqUrl")
    public String faqUrl = "";

    @SerializedName("aboutUsUrl")
    public String aboutUsUrl = "";

    /**
     * This starts as a ContactUsResponse with empty fields, so getContactUsResponse().getPhones()
     * is non-null even when the reply has no nested object.
     */
    @SerializedName("contactUsResponse")
    public ContactUsResponse contactUsResponse = new ContactUsResponse();

    //region Methods
    public final String getFaqUrl() {
        return faqUrl;
    }

    public final void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public final String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public final void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public final ContactUsResponse getContactUsResponse() {
        return contactUsResponse;
    }

    public final void setContactUsResponse(ContactUsResponse contactUsResponse) {
        this.contactUsResponse = contactUsResponse;
    }

    //endregion
}
