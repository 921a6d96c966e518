/*
 * Reply for one notification, made of the BaseResponse status and a single NotificationVO under
 * "data".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.NotificationVO;

public final class NotiDetailResponse extends BaseResponse {

    @SerializedName("data")
    public NotificationVO data;


    public final NotificationVO getData() {
        return this.data;
    }


    public final void setData(NotificationVO data) {
        this.data = data;
    }


    /**
     * The constructor sets an empty NotificationVO, so getData is non-null when the reply has no
     * "data" key.
     */
    public NotiDetailResponse() {
        this.data = new NotificationVO();
    }

}
