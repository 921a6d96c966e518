/*
 * Body of the NRC township reply, holding the NRCTownshipListVO entries read from
 * "nrcTownshipList".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.NRCTownshipListVO;

import java.util.ArrayList;
import java.util.List;

public final class NRCTownshipResponeBody {

    /**
     * The list is empty by default, so a reply without the key gives no townships rather than
     * null. The setter keeps the list it is given.
     */
    @SerializedName("nrcTownshipList")
    public List<NRCTownshipListVO> nrcTownshipList = new ArrayList<>();

    public final List<NRCTownshipListVO> getNrcTownshipList() {
        return this.nrcTownshipList;
    }

    public final void setNrcTownshipList(List<NRCTownshipListVO> nrcTownshipList) {
        this.nrcTownshipList = nrcTownshipList;
    }
}
