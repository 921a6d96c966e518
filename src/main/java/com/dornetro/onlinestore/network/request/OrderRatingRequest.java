/*
 * Holds the order id, rating and review text that Gson sends under the annotated keys, with plain
 * getters and setters over public fields.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class OrderRatingRequest {
   @SerializedName("orderId")
   public Long orderId;
   @SerializedName("rating")
   public Long rating;
   @SerializedName("review")
   public String review;

   /**
    * Both boxed Longs start at 0L and the review at an empty string, so a new request has no null
    * fields.
    */
   public OrderRatingRequest() {
      Long zero = 0L;
      this.orderId = zero;
      this.rating = zero;
      this.review = "";
   }

   public final Long getOrderId() {
      return this.orderId;
   }

   public final Long getRating() {
      return this.rating;
   }

   public final String getReview() {
      return this.review;
   }

   public final void setOrderId(Long orderId) {
      this.orderId = orderId;
   }

   public final void setRating(Long rating) {
      this.rating = rating;
   }

   public final void setReview(String review) {
      this.review = review;
   }
}
