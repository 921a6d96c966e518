/*
 * Wraps a list of cart ids sent under "cartIdList"; the constructor creates the list empty.
 */
package com.dornetro.onlinestore.network.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PreLoadCartRequest {
   @SerializedName("cartIdList")
   public List<Long> cartIdList;

   public PreLoadCartRequest() {
      this.cartIdList = new ArrayList<>();
   }

   /**
    * Returns the live list, so adding to it changes the request body.
    */
   public final List<Long> getCartIdList() {
      return this.cartIdList;
   }

   public final void setCartIdList(List<Long> cartIdList) {
      this.cartIdList = cartIdList;
   }
}
