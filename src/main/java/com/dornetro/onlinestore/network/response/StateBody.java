/*
 * Holds the list of states from the JSON key stateList. The list starts empty, so a reply without
 * the key gives zero states, not null.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.StateVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class StateBody {
    @SerializedName("stateList")
    public List<StateVO> stateList = new ArrayList();

    public final List<StateVO> getStateList() {
        return this.stateList;
    }

    public final void setStateList(List<StateVO> stateList) {
        this.stateList = stateList;
    }
}
