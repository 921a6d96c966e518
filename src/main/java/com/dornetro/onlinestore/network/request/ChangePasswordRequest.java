/*
 * Holds the old, new and confirmation passwords that Gson writes under their annotated keys; each
 * starts empty and is filled through plain setters or direct field writes.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordRequest {
    @SerializedName("oldPassword")
    public String oldPassword = "";

    @SerializedName("newPassword")
    public String newPassword = "";

    /**
     * Nothing here compares this value with newPassword; all three strings are carried exactly as
     * set.
     */
    @SerializedName("confirmPassword")
    public String confirmPassword = "";

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
