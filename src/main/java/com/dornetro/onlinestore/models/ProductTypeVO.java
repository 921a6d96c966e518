/*
 * Holds an id, a name and an image path string read by Gson from JSON keys of the same names; a
 * missing key leaves 0 or an empty string, and the getters and setters only read and write the
 * fields.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class ProductTypeVO {

    @SerializedName("id")
    public Integer id = 0;

    @SerializedName("name")
    public String name = "";

    @SerializedName("imagePath")
    public String imagePath = "";

    public final Integer getId() {
        return this.id;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
