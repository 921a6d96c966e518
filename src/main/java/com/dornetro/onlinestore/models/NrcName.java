/*
 * Pairs an Integer id with an nrcName string for Gson under the keys "id" and "nrcName", starting
 * at 0 and empty; it is Serializable, so instances can also go through Java object serialization.
 */
package com.dornetro.onlinestore.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class NrcName implements Serializable {
    @SerializedName("id")
    public Integer id = 0;
    @SerializedName("nrcName")
    public String nrcName = "";

    public final Integer getId() {
        return this.id;
    }

    public final String getNrcName() {
        return this.nrcName;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setNrcName(String nrcName) {
        this.nrcName = nrcName;
    }
}
