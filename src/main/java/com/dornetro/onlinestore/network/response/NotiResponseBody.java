/*
 * Body of a notification-list reply, holding the NotificationVO entries read from "notiResponses".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.NotificationVO;

import java.util.ArrayList;
import java.util.List;

public final class NotiResponseBody {
    /**
     * The list is empty by default, so a missing key gives zero notifications. setNotiResponses
     * stores the list it is given, not a copy.
     */
    @SerializedName("notiResponses")
    public List<NotificationVO> notiResponses = new ArrayList<>();

    //region Methods
    public final List<NotificationVO> getNotiResponses() {
        return this.notiResponses;
    }

    public final void setNotiResponses(List<NotificationVO> notiResponses) {
        this.notiResponses = notiResponses;
    }
    //endregion

}
