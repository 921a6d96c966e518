/*
 * Holds the item id, unit price and quantity for a cart addition, serialized by Gson under the
 * annotated keys; the getters and setters pass values straight through.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class AddToCartRequest {
   @SerializedName("itemId")
   public Integer itemId;
   @SerializedName("unitPrice")
   public Integer unitPrice;
   @SerializedName("totalQuantity")
   public Integer totalQuantity;

   /**
    * All three boxed fields begin at 0, so a fresh request never holds null; a setter can still
    * put null back, since none checks its argument.
    */
   public AddToCartRequest() {
      Integer zero = 0;
      this.itemId = zero;
      this.unitPrice = zero;
      this.totalQuantity = zero;
   }

   public final Integer getItemId() {
      return this.itemId;
   }

   public final Integer getTotalQuantity() {
      return this.totalQuantity;
   }

   public final Integer getUnitPrice() {
      return this.unitPrice;
   }

   public final void setItemId(Integer itemId) {
      this.itemId = itemId;
   }

   public final void setTotalQuantity(Integer totalQuantity) {
      this.totalQuantity = totalQuantity;
   }

   public final void setUnitPrice(Integer unitPrice) {
      this.unitPrice = unitPrice;
   }
}
