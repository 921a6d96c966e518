/*
 * Wraps a single long promotion id for a JSON body under "promotionId"; it holds 0 until the
 * setter or the field is assigned.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class PromotionDetailRequest {
   @SerializedName("promotionId")
   public long promotionId;

   public final long getPromotionId() {
      return this.promotionId;
   }

   public final void setPromotionId(long promotionId) {
      this.promotionId = promotionId;
   }
}
