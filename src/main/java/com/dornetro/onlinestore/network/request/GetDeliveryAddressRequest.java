/*
 * Carries one int customer id for a JSON body under "customerId"; it holds 0 until the setter or a
 * direct field write changes it.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class GetDeliveryAddressRequest {
   @SerializedName("customerId")
   public int customerId;

   public final int getCustomerId() {
      return this.customerId;
   }

   public final void setCustomerId(int customerId) {
      this.customerId = customerId;
   }
}
