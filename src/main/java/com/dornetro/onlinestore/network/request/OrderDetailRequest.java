/*
 * Wraps a single long order id sent under "orderId", which stays 0 until a caller sets it.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class OrderDetailRequest {
   @SerializedName("orderId")
   public long orderId;

   public final long getOrderId() {
      return this.orderId;
   }

   public final void setOrderId(long orderId) {
      this.orderId = orderId;
   }
}
