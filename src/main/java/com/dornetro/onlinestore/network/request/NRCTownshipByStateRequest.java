package com.dornetro.onlinestore.network.request;

import k0.c.c.c0.b;

public final class NRCTownshipByStateRequest {
   /**
    * Reads 0 until set; a primitive int cannot be null.
    */
   @b("nrcStateId")
   public int nrcStateId;

   public final int getNrcStateId() {
      return this.nrcStateId;
   }

   public final void setNrcStateId(int nrcStateId) {
      this.nrcStateId = nrcStateId;
   }
}
