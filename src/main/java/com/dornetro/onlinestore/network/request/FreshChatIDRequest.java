/*
 * Wraps a single restore id string for a JSON request body; it is sent under "freshChatRestoreId"
 * and is an empty string until set.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class FreshChatIDRequest {
    @SerializedName("freshChatRestoreId")
    public String freshChatRestoreId = "";

    public final String getFreshChatRestoreId() {
        return this.freshChatRestoreId;
    }

    public final void setFreshChatRestoreId(String freshChatRestoreId) {
        this.freshChatRestoreId = freshChatRestoreId;
    }
}
