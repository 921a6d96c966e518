/*
 * Gathers product filter criteria (a keyword, main and subcategory ids, a brand id and a start and
 * end price), which Gson writes under the annotated keys. Each accessor reads or writes one public
 * field with no validation. A caller may therefore set any subset of the criteria and leave the
 * rest at their defaults.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class ProductFilterRequest {
   @SerializedName("keyword")
   public String keyword;
   @SerializedName("mainCategoryId")
   public Integer mainCategoryId;
   @SerializedName("subCategoryId")
   public Integer subCategoryId;
   @SerializedName("brandId")
   public Integer brandId;
   /**
    * Nothing here checks that startPriceValue is at most endPriceValue; both are sent as set, and
    * as 0 and 0 by default.
    */
   @SerializedName("startPriceValue")
   public Integer startPriceValue;
   @SerializedName("endPriceValue")
   public Integer endPriceValue;

   /**
    * A new filter has an empty keyword and every numeric field at 0, never null; the numeric
    * fields share one immutable boxed zero.
    */
   public ProductFilterRequest() {
      Integer zero = 0;
      this.keyword = "";
      this.mainCategoryId = zero;
      this.subCategoryId = zero;
      this.brandId = zero;
      this.startPriceValue = zero;
      this.endPriceValue = zero;
   }

   public final Integer getBrandId() {
      return this.brandId;
   }

   public final Integer getEndPriceValue() {
      return this.endPriceValue;
   }

   public final String getKeyword() {
      return this.keyword;
   }

   public final Integer getMainCategoryId() {
      return this.mainCategoryId;
   }

   public final Integer getStartPriceValue() {
      return this.startPriceValue;
   }

   public final Integer getSubCategoryId() {
      return this.subCategoryId;
   }

   public final void setBrandId(Integer brandId) {
      this.brandId = brandId;
   }

   public final void setEndPriceValue(Integer endPriceValue) {
      this.endPriceValue = endPriceValue;
   }

   public final void setKeyword(String keyword) {
      this.keyword = keyword;
   }

   public final void setMainCategoryId(Integer mainCategoryId) {
      this.mainCategoryId = mainCategoryId;
   }

   public final void setStartPriceValue(Integer startPriceValue) {
      this.startPriceValue = startPriceValue;
   }

   public final void setSubCategoryId(Integer subCategoryId) {
      this.subCategoryId = subCategoryId;
   }
}
