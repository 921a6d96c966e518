/*
 * Carries one boxed product id under "productId"; the constructor sets it to 0 so it starts
 * non-null, though the setter accepts null.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class ProductDetailRequest {
   @SerializedName("productId")
   public Integer productId;

   public ProductDetailRequest() {
      this.productId = 0;
   }

   public final Integer getProductId() {
      return this.productId;
   }

   public final void setProductId(Integer productId) {
      this.productId = productId;
   }
}
