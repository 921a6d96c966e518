/*
 * Holds a cart id, a total quantity and a reduce flag that Gson sends under the annotated keys,
 * through plain getters and setters.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class UpdateCartRequest {
   @SerializedName("cartId")
   public Long cartId;
   @SerializedName("totalQuantity")
   public Integer totalQuantity;
   @SerializedName("reduceFlag")
   public Boolean reduceFlag;

   /**
    * The cart id starts at 0L, the quantity at 0 and the flag at Boolean.FALSE, so a new request
    * has no null fields; the boxed setters still accept null.
    */
   public UpdateCartRequest() {
      Long zero = 0L;
      this.cartId = zero;
      this.totalQuantity = Integer.valueOf(0);
      this.reduceFlag = Boolean.FALSE;
   }

   public final Long getCartId() {
      return this.cartId;
   }

   public final Boolean getReduceFlag() {
      return this.reduceFlag;
   }

   public final Integer getTotalQuantity() {
      return this.totalQuantity;
   }

   public final void setCartId(Long cartId) {
      this.cartId = cartId;
   }

   public final void setReduceFlag(Boolean reduceFlag) {
      this.reduceFlag = reduceFlag;
   }

   public final void setTotalQuantity(Integer totalQuantity) {
      this.totalQuantity = totalQuantity;
   }
}
