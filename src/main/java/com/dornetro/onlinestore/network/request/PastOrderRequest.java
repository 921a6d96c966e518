/*
 * Carries a start date and an end date as strings under "startDate" and "endDate"; both start
 * empty.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class PastOrderRequest {
   @SerializedName("startDate")
   public String startDate;
   @SerializedName("endDate")
   public String endDate;

   public PastOrderRequest() {
      this.startDate = "";
      this.endDate = "";
   }

   /**
    * No parsing or range check happens here, so the strings go out in whatever format the caller
    * set.
    */
   public final String getEndDate() {
      return this.endDate;
   }

   public final String getStartDate() {
      return this.startDate;
   }

   public final void setEndDate(String endDate) {
      this.endDate = endDate;
   }

   public final void setStartDate(String startDate) {
      this.startDate = startDate;
   }
}
