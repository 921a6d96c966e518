/*
 * Carries three lookup lists: NRC states, townships and types. Each is read from its own JSON key
 * and starts as an empty list, so a missing key gives zero entries.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.NRCStateListVO;
import com.dornetro.onlinestore.models.NRCTownshipListVO;
import com.dornetro.onlinestore.models.NRCTypeListVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class RegisterPreloadResponseBody {
    @SerializedName("nrcStateList")
    public List<NRCStateListVO> nrcStateList = new ArrayList();
    @SerializedName("nrcTownshipList")
    public List<NRCTownshipListVO> nrcTownshipList = new ArrayList();
    @SerializedName("nrcTypeList")
    public List<NRCTypeListVO> nrcTypeList = new ArrayList();

    /**
     * Each getter returns the stored list itself, not a copy.
     */
    public final List<NRCStateListVO> getNrcStateList() {
        return this.nrcStateList;
    }

    public final List<NRCTownshipListVO> getNrcTownshipList() {
        return this.nrcTownshipList;
    }

    public final List<NRCTypeListVO> getNrcTypeList() {
        return this.nrcTypeList;
    }

    public final void setNrcStateList(List<NRCStateListVO> nrcStateList) {
        this.nrcStateList = nrcStateList;
    }

    public final void setNrcTownshipList(List<NRCTownshipListVO> nrcTownshipList) {
        this.nrcTownshipList = nrcTownshipList;
    }

    public final void setNrcTypeList(List<NRCTypeListVO> nrcTypeList) {
        this.nrcTypeList = nrcTypeList;
    }
}
