/*
 * Pairs an Integer type code with its description under the JSON keys "nrcTypeCode" and
 * "nrcTypeDesc". The constructor sets 0 and an empty string, so neither starts null. The class is
 * Serializable for Java object serialization.
 */
package com.dornetro.onlinestore.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class NrcType implements Serializable {
    @SerializedName("nrcTypeCode")
    public Integer nrcTypeCode;
    @SerializedName("nrcTypeDesc")
    public String nrcTypeDesc;

    public NrcType() {
        this.nrcTypeCode = 0;
        this.nrcTypeDesc = "";
    }

    public final Integer getNrcTypeCode() {
        return this.nrcTypeCode;
    }

    public final String getNrcTypeDesc() {
        return this.nrcTypeDesc;
    }

    public final void setNrcTypeCode(Integer nrcTypeCode) {
        this.nrcTypeCode = nrcTypeCode;
    }

    public final void setNrcTypeDesc(String nrcTypeDesc) {
        this.nrcTypeDesc = nrcTypeDesc;
    }
}
