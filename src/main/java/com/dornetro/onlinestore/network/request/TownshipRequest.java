/*
 * Wraps one long city id sent under "cityId", which stays at 0 unless set.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class TownshipRequest {
   @SerializedName("cityId")
   public long cityId;

   public final long getCityId() {
      return this.cityId;
   }

   public final void setCityId(long cityId) {
      this.cityId = cityId;
   }
}
