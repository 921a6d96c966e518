/*
 * Holds a saved address's id, name, description and default flag for Gson under the annotated
 * keys; the constructor sets 0, empty strings and false so no field starts null.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class MyAddressVO {
    @SerializedName("id")
    public Long id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("isDefault")
    public Boolean isDefault;

    public MyAddressVO() {
        this.id = 0L;
        this.name = "";
        this.description = "";
        this.isDefault = false;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * isDefault is read through isDefault() and written through setDefault(); the value is a boxed
     * Boolean, so it is null only if null was stored after construction.
     */
    public final Boolean isDefault() {
        return this.isDefault;
    }

    public final void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
