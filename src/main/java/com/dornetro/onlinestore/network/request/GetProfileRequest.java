/*
 * Wraps one int customer id, written by Gson under "customerId"; a new instance holds 0 until the
 * setter or a field assignment changes it.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class GetProfileRequest {
   @SerializedName("customerId")
   public int customerId;

   public final int getCustomerId() {
      return this.customerId;
   }

   public final void setCustomerId(int customerId) {
      this.customerId = customerId;
   }
}
