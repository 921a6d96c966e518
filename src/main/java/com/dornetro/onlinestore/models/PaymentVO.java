/*
 * Describes one payment type as Gson deserializes it from JSON keys named like its fields, each
 * field with a non-null starting value that stays when a key is absent.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class PaymentVO {

    @SerializedName("paymentTypeId")
    public Long paymentTypeId = 0L;

    @SerializedName("name")
    public String name = "";

    @SerializedName("code")
    public String code = "";

    @SerializedName("isOffline")
    public Integer isOffline = 0;

    @SerializedName("imagePath")
    public String imagePath = "";

    public final String getCode() {
        return this.code;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getName() {
        return this.name;
    }

    public final Long getPaymentTypeId() {
        return this.paymentTypeId;
    }

    /**
     * Despite its boolean-style name this returns the Integer itself, which may be null after a
     * JSON null, so unboxing it in a condition can throw NullPointerException; the matching setter
     * is setOffline.
     */
    public final Integer isOffline() {
        return this.isOffline;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public final void setPaymentTypeId(Long paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }
}
