/*
 * Gson-mapped holder for notification ids read from the JSON key notificationRemoveList; the list
 * starts empty, so a reply without that key yields an empty list rather than null.
 */
package com.dornetro.onlinestore.network.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class NotificationReadStatus {

    @SerializedName("notificationRemoveList")
    public List<Long> notificationRemoveList = new ArrayList<>();

    public final List<Long> getNotificationRemoveList() {
        return notificationRemoveList;
    }

    public final void setNotificationRemoveList(List<Long> notificationRemoveList) {
        this.notificationRemoveList = notificationRemoveList;
    }
}
