/*
 * Wraps a list of address ids for a delete call, serialized under "addressIdList".
 */
package com.dornetro.onlinestore.network.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AddressDeleteRequest {
   @SerializedName("addressIdList")
   public List<Long> addressIdList = new ArrayList<>();

   /**
    * Returns the stored list itself, so adding ids to it changes what gets sent.
    */
   public final List<Long> getAddressIdList() {
      return this.addressIdList;
   }

   public final void setAddressIdList(List<Long> addressIdList) {
      this.addressIdList = addressIdList;
   }
}
