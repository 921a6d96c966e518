/*
 * Wraps one long id sent under "notiId"; it stays 0 unless the setter or the field is assigned.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class NotiDetailRequest {
   @SerializedName("notiId")
   public long notiId;

   public final long getNotiId() {
      return this.notiId;
   }

   public final void setNotiId(long notiId) {
      this.notiId = notiId;
   }
}
