/*
 * Pairs an id with an imagePath, both read by Gson from same-named JSON keys and starting at 0
 * when a key is absent; the accessors only get and set them.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class ProductImageVO {

    @SerializedName("id")
    public Long id = 0L;

    @SerializedName("imagePath")
    public Integer imagePath = 0;

    public final Long getId() {
        return this.id;
    }

    public final Integer getImagePath() {
        return this.imagePath;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setImagePath(Integer imagePath) {
        this.imagePath = imagePath;
    }
}
