/*
 * Maps a state entry for Gson: the JSON key "id" fills stateID and "stateNo" fills stateNo, and
 * both are primitive ints, so absent keys leave 0.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class NRCStateListVO {
    @SerializedName("id")
    public int stateID;
    @SerializedName("stateNo")
    public int stateNo;

    public final int getStateID() {
        return this.stateID;
    }

    public final int getStateNo() {
        return this.stateNo;
    }

    public final void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public final void setStateNo(int stateNo) {
        this.stateNo = stateNo;
    }
}
