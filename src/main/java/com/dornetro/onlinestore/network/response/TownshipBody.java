/*
 * Holds the townships from the JSON key townshipList. The list starts empty, so a reply without
 * the key gives zero townships rather than null.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.TownshipVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TownshipBody {
    @SerializedName("townshipList")
    public List<TownshipVO> townshipList = new ArrayList();

    public final List<TownshipVO> getTownshipList() {
        return this.townshipList;
    }

    public final void setTownshipList(List<TownshipVO> townshipList) {
        this.townshipList = townshipList;
    }
}
