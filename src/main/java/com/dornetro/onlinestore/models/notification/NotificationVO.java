/*
 * Holds one notification's id, type code, type description, title and body as Gson maps them from
 * JSON. There are no setters. It implements Serializable, so an instance can go through Java
 * serialization whole.
 */
package com.dornetro.onlinestore.models.notification;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class NotificationVO implements Serializable {
    @SerializedName("body")
    public final String body;
    @SerializedName("id")
    public final long id;
    @SerializedName("notificationType")
    public final int notificationType;
    @SerializedName("notificationTypeDesc")
    public final String notificationTypeDesc;
    @SerializedName("title")
    public final String title;

    // Defaults are assigned here rather than inline so the getters read the values Gson sets
    public NotificationVO() {
        // Unlike the other models, the numeric defaults are -1, not 0. A check for an unset id or
        // type must therefore compare with -1.
        this.id = -1L;
        this.title = "";
        this.body = "";
        this.notificationType = -1;
        this.notificationTypeDesc = "";
    }

    public final String getBody() {
        return this.body;
    }

    public final long getId() {
        return this.id;
    }

    public final int getNotificationType() {
        return this.notificationType;
    }

    public final String getNotificationTypeDesc() {
        return this.notificationTypeDesc;
    }

    public final String getTitle() {
        return this.title;
    }
}
