/*
 * Holds a city id and name mapped by Gson, where the id field is read from and written to the JSON
 * key id, not cityId.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class CityVO {

    @SerializedName("id")
    public Long cityId = 0L;

    @SerializedName("cityName")
    public String cityName = "";

    public CityVO() {
    }

    public final Long getCityId() {
        return this.cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
