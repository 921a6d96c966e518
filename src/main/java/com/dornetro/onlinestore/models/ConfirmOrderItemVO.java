/*
 * Holds one item of an order confirmation, mapped to and from JSON by Gson via @SerializedName,
 * with accessors that only read and write the fields.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class ConfirmOrderItemVO {

    /**
     * orderItemId and totalItem are primitive ints, so they start at 0 and never hold null; Gson
     * leaves them at 0 when the key is absent or sent as null.
     */
    @SerializedName("orderItemId")
    public int orderItemId;
    @SerializedName("name")
    public String name = "";
    @SerializedName("description")
    public String description = "";
    /**
     * itemCostText is the only cost kept here, and it is a display string; no numeric price is
     * stored.
     */
    @SerializedName("itemCostText")
    public String itemCostText = "";
    @SerializedName("itemImageUrl")
    public String itemImageUrl = "";
    @SerializedName("totalItem")
    public int totalItem;

    public ConfirmOrderItemVO() { }

    public final String getDescription() { return this.description; }

    public final String getItemCostText() {
        return this.itemCostText;
    }

    public final String getItemImageUrl() {
        return this.itemImageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrderItemId() {
        return this.orderItemId;
    }

    public final int getTotalItem() {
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

    public final void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public final void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

}
