/*
 * Pairs an Integer id with an nrcNo string for Gson under the keys "id" and "nrcNo", starting at 0
 * and empty; as a Serializable class, it can also go through Java object serialization.
 */
package com.dornetro.onlinestore.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class NrcNo implements Serializable {
    @SerializedName("id")
    public Integer id = 0;
    @SerializedName("nrcNo")
    public String nrcNo = "";

    public final Integer getId() {
        return this.id;
    }

    public final String getNrcNo() {
        return this.nrcNo;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setNrcNo(String nrcNo) {
        this.nrcNo = nrcNo;
    }
}
