/*
 * Holds a state's id and name as Gson maps them from JSON. A missing key leaves 0 or empty text
 * rather than null.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class StateVO {
    @SerializedName("id")
    public Long id = 0L;
    @SerializedName("stateName")
    public String stateName = "";

    public final Long getId() {
        return this.id;
    }

    public final String getStateName() {
        return this.stateName;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
