/*
 * Body of the cities reply, wrapping the CityVO list read from "cityList".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.CityVO;

import java.util.ArrayList;
import java.util.List;

public final class CitiesBody {

    /**
     * The list stays empty until filled, so a reply without the key gives no cities rather than
     * null. setCityList stores the list itself.
     */
    @SerializedName("cityList")
    public List<CityVO> cityList = new ArrayList<>();

    //region Methods
    public final List<CityVO> getCityList() {
        return this.cityList;
    }

    public final void setCityList(List<CityVO> cityList) {
        this.cityList = cityList;
    }
    //endregion
}
