/*
 * Holds one line of an order's detail as Gson reads it from JSON, with each @SerializedName key
 * matching its field name. Gson builds the object through the implicit no-argument constructor, so
 * a key absent from the JSON keeps the initial value shown here (0L or an empty string), while an
 * explicit JSON null replaces it with null. The accessors only read or write the public fields and
 * check nothing.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class OrderDetailItemVO {

    @SerializedName("orderItemId")
    public Long orderItemId = 0L;
    @SerializedName("name")
    public String name = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("itemCostText")
    public String itemCostText = "";
    @SerializedName("totalItem")
    public Long totalItem = 0L;
    @SerializedName("itemImageUrl")
    public String itemImageUrl = "";

    public final String getDescription() {
        return this.description;
    }

    public final String getItemCostText() {
        return this.itemCostText;
    }

    public final String getItemImageUrl() {
        return this.itemImageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final Long getOrderItemId() {
        return this.orderItemId;
    }

    public final Long getTotalItem() {
        return this.totalItem;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setItemCostText(String itemCostText) {
        this.itemCostText = itemCostText;
    }

    public final void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public final void setTotalItem(Long totalItem) {
        this.totalItem = totalItem;
    }
}
