/*
 * Body of the products-by-subcategory reply. It names a subcategory by id and name, carries a
 * sortingType code and holds the list of ProductItemVO entries, each with a non-null default.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.ProductItemVO;

import java.util.ArrayList;
import java.util.List;

public final class GetProductBySubcategoryResponseBody {

    /**
     * subCategoryId is a boxed Long that defaults to 0L. Compare it to another Long with equals,
     * because == compares the boxed objects.
     */
    @SerializedName("subCategoryId")
    public Long subCategoryId = 0L;

    @SerializedName("subCategoryName")
    public String subCategoryName = "";

    /**
     * sortingType is a raw integer code with no named values in this class; it reads as 0 when the
     * key is absent.
     */
    @SerializedName("sortingType")
    public Integer sortingType = 0;

    /**
     * The list is empty by default, so a missing key gives zero products. The setter stores the
     * list it is given.
     */
    @SerializedName("productResponses")
    public List<ProductItemVO> productResponses = new ArrayList<>();

    public final Long getSubCategoryId() {
        return subCategoryId;
    }

    public final void setSubCategoryId(Long subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public final String getSubCategoryName() {
        return subCategoryName;
    }

    public final void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public final Integer getSortingType() {
        return sortingType;
    }

    public final void setSortingType(Integer sortingType) {
        this.sortingType = sortingType;
    }

    public final List<ProductItemVO> getProductResponses() {
        return productResponses;
    }

    public final void setProductResponses(List<ProductItemVO> productResponses) {
        this.productResponses = productResponses;
    }
}
