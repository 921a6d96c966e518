/*
 * Holds a subcategory id, a sorting type and a brand id that Gson sends under the annotated keys;
 * each accessor reads or writes one boxed field.
 */
package com.dornetro.onlinestore.network.request;

import com.google.gson.annotations.SerializedName;

public final class GetProductBySubcategoryRequest {
   @SerializedName("subCategoryId")
   public Integer subCategoryId;
   @SerializedName("sortingType")
   public Integer sortingType;
   @SerializedName("brandId")
   public Integer brandId;

   /**
    * One boxed zero is shared by all three fields, which is harmless because Integer is immutable;
    * the fields therefore start at 0 rather than null.
    */
   public GetProductBySubcategoryRequest() {
      Integer zero = 0;
      this.subCategoryId = zero;
      this.sortingType = zero;
      this.brandId = zero;
   }

   public final Integer getBrandId() {
      return this.brandId;
   }

   public final Integer getSortingType() {
      return this.sortingType;
   }

   public final Integer getSubCategoryId() {
      return this.subCategoryId;
   }

   public final void setBrandId(Integer brandId) {
      this.brandId = brandId;
   }

   public final void setSortingType(Integer sortingType) {
      this.sortingType = sortingType;
   }

   public final void setSubCategoryId(Integer subCategoryId) {
      this.subCategoryId = subCategoryId;
   }
}
