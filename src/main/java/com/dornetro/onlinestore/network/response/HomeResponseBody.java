/*
 * Body of the home reply, gathering several independent lists: banners, categories, three
 * ProductVO lists and product types. Each list is read from its own key and starts empty. A reply
 * that leaves out a section still yields an empty list for it rather than null.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.BannerVO;
import com.dornetro.onlinestore.models.CategoryVO;
import com.dornetro.onlinestore.models.ProductTypeVO;
import com.dornetro.onlinestore.models.ProductVO;

import java.util.ArrayList;
import java.util.List;

public final class HomeResponseBody {

    @SerializedName("bannerList")
    public List<BannerVO> bannerList = new ArrayList<>();

    @SerializedName("categoryList")
    public List<CategoryVO> categoryList = new ArrayList<>();

    /**
     * bestOfferList, hotItemList and newArrivalList share the ProductVO type and differ only by
     * JSON key. Mixing up the keys would swap the sections without any type error.
     */
    @SerializedName("bestOfferList")
    public List<ProductVO> bestOfferList = new ArrayList<>();

    @SerializedName("hotItemList")
    public List<ProductVO> hotItemList = new ArrayList<>();

    @SerializedName("newArrivalList")
    public List<ProductVO> newArrivalList = new ArrayList<>();

    /**
     * productTypeList holds ProductTypeVO entries, a different element type from the three product
     * lists above.
     */
    @SerializedName("productTypeList")
    public List<ProductTypeVO> productTypeList = new ArrayList<>();


    /**
     * The getters return the stored lists themselves, so changes made through them alter this
     * body. The setters likewise keep the caller's list rather than a copy.
     */
    public final List<BannerVO> getBannerList() {
        return bannerList;
    }


    public final void setBannerList(List<BannerVO> bannerList) {
        this.bannerList = bannerList;
    }


    public final List<CategoryVO> getCategoryList() {
        return categoryList;
    }


    public final void setCategoryList(List<CategoryVO> categoryList) {
        this.categoryList = categoryList;
    }


    public final List<ProductVO> getBestOfferList() {
        return bestOfferList;
    }


    public final void setBestOfferList(List<ProductVO> bestOfferList) {
        this.bestOfferList = bestOfferList;
    }


    public final List<ProductVO> getHotItemList() {
        return hotItemList;
    }


    public final void setHotItemList(List<ProductVO> hotItemList) {
        this.hotItemList = hotItemList;
    }


    public final List<ProductVO> getNewArrivalList() {
        return newArrivalList;
    }


    public final void setNewArrivalList(List<ProductVO> newArrivalList) {
        this.newArrivalList = newArrivalList;
    }


    public final List<ProductTypeVO> getProductTypeList() {
        return productTypeList;
    }


    public final void setProductTypeList(List<ProductTypeVO> productTypeList) {
        this.productTypeList = productTypeList;
    }
}
