package com.dornetro.onlinestore.network.request;

import k0.c.c.c0.b;

public final class TownshipRequest {
   /**
    * A primitive long, so it reads 0 until set and is never null.
    */
   @b("cityId")
   public long cityId;

   public final long getCityId() {
      return this.cityId;
   }

   public final void setCityId(long cityId) {
      this.cityId = cityId;
   }
}
