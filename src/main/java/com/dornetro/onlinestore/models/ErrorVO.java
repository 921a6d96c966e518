/*
 * Pairs an int code with a message under the JSON keys "fieldErrorCode" and "errorMessage"; both
 * fields are final and set in the constructor, so there are getters but no setters.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class ErrorVO {
    @SerializedName("fieldErrorCode")
    public final int fieldErrorCode;
    @SerializedName("errorMessage")
    public final String errorMessage;

    public ErrorVO(int fieldErrorCode, String errorMessage) {
        this.fieldErrorCode = fieldErrorCode;
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final int getFieldErrorCode() {
        return this.fieldErrorCode;
    }
}
