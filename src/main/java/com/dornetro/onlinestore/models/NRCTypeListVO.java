/*
 * Maps a code and its description for Gson under the keys "code" and "desc"; code defaults to 0
 * and desc to an empty string when the JSON omits them.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class NRCTypeListVO {
    @SerializedName("code")
    public int code;
    @SerializedName("desc")
    public String desc = "";

    public final int getCode() {
        return this.code;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }
}
