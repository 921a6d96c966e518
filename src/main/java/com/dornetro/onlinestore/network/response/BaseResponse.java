/*
 * Common envelope for server replies, holding a status code, a message and a list of ErrorVO
 * entries. The response classes in this package extend it, and most of them add their own "data"
 * field. Fields map by SerializedName, and the defaults apply whenever the reply omits a key.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.ErrorVO;

import java.util.ArrayList;
import java.util.List;

public class BaseResponse {
    //region Properties
    @SerializedName("responseCode")
    public int responseCode;

    @SerializedName("responseMessage")
    public String responseMessage = "";

    /**
     * The list is final and has no setter. getErrorList returns this same list, so callers can see
     * and change its contents but cannot swap in another list.
     */
    @SerializedName("errorList")
    public final List<ErrorVO> errorList = new ArrayList<>();
    //endregion

    //region Methods
    public final List<ErrorVO> getErrorList() {
        return errorList;
    }


    /**
     * Returns 0 when the reply has no responseCode key, because the field is a primitive int.
     */
    public final int getResponseCode() {
        return responseCode;
    }


    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public final String getResponseMessage() {
        return responseMessage;
    }


    public final void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
    //endregion
}
