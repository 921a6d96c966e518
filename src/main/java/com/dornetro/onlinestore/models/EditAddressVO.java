/*
 * Wraps one address id for Gson under the JSON key "id"; the constructor sets it to 0 so it starts
 * non-null.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class EditAddressVO {
    @SerializedName("id")
    public Integer id;

    public EditAddressVO() {
        this.id = 0;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }
}
