/*
 * Carries a single int state id under the JSON key "nrcStateId", which is 0 until assigned.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class NRCTownshipByStateRequest {
   @SerializedName("nrcStateId")
   public int nrcStateId;

   public final int getNrcStateId() {
      return this.nrcStateId;
   }

   public final void setNrcStateId(int nrcStateId) {
      this.nrcStateId = nrcStateId;
   }
}
