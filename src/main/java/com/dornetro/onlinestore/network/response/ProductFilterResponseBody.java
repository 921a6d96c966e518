/*
 * Holds the filter criteria and the matching products read from a JSON reply, with each field
 * bound to its JSON key by Gson's SerializedName. The constructor fills every field, so any key
 * missing from the JSON keeps that starting value instead of null. The getters and setters read
 * and replace the fields directly, with no checks.
 */
package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.ProductItemVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProductFilterResponseBody {

    @SerializedName("brandId")
    public Integer brandId;

    @SerializedName("endPriceValue")
    public Integer endPriceValue;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("mainCategoryId")
    public Integer mainCategoryId;

    @SerializedName("productList")
    public List<ProductItemVO> productList;

    @SerializedName("startPriceValue")
    public Integer startPriceValue;

    @SerializedName("subCategoryId")
    public Integer subCategoryId;

    /**
     * Every Integer field starts as the same boxed 0, which is harmless because Integer is
     * immutable. keyword starts empty and productList starts as an empty mutable list, so a reply
     * without products gives size 0 rather than null.
     */
    public ProductFilterResponseBody() {
        Integer num = 0;
        this.mainCategoryId = num;
        this.subCategoryId = num;
        this.brandId = num;
        this.startPriceValue = num;
        this.endPriceValue = num;
        this.keyword = "";
        this.productList = new ArrayList();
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public final List<ProductItemVO> getProductList() {
        return this.productList;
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

    public final void setProductList(List<ProductItemVO> productList) {
        this.productList = productList;
    }

    public final void setStartPriceValue(Integer startPriceValue) {
        this.startPriceValue = startPriceValue;
    }

    public final void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
