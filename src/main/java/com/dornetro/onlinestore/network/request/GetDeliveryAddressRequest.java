package com.dornetro.onlinestore.network.request;

import k0.c.c.c0.b;

public final class GetDeliveryAddressRequest {
   /**
    * An int, unlike the long customerId of the address requests, so a long value needs a cast to
    * fit.
    */
   @b("customerId")
   public int customerId;

   public final int getCustomerId() {
      return this.customerId;
   }

   public final void setCustomerId(int customerId) {
      this.customerId = customerId;
   }
}
