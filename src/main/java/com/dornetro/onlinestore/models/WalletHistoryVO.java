/*
 * Holds one wallet history row with an id, a name and an image address, mapped by Gson from JSON
 * keys of the same names. A missing key leaves 0 or empty text.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class WalletHistoryVO {
    @SerializedName("id")
    public Integer id = 0;
    @SerializedName("name")
    public String name = "";
    @SerializedName("imageURL")
    public String imageURL = "";

    public final Integer getId() {
        return this.id;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
