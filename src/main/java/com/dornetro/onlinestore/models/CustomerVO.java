/*
 * Holds a customer's profile and delivery location as JSON mapped by Gson through @SerializedName.
 * Location is kept both as state, city and township ids and as city and township names. Nothing
 * ties a name to its id, so changing cityId through its setter leaves cityName as it was. The
 * accessors only read and write fields, and the initializers supply defaults for omitted keys.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class CustomerVO {

    /**
     * id defaults to 0, so an object built without parsing reports id 0 rather than null.
     */
    @SerializedName("id")
    public Integer id = 0;

    @SerializedName("name")
    public String name = "";

    @SerializedName("phoneNo")
    public String phoneNo = "";

    /**
     * stateId has no matching name field, unlike cityId and townshipId.
     */
    @SerializedName("stateId")
    public Integer stateId = 0;

    @SerializedName("cityId")
    public Integer cityId = 0;

    @SerializedName("cityName")
    public String cityName = "";

    @SerializedName("townshipId")
    public Integer townshipId = 0;

    @SerializedName("townshipName")
    public String townshipName = "";

    /**
     * deliveryAddress is free text kept apart from the id fields and defaults to empty.
     */
    @SerializedName("deliveryAddress")
    public String deliveryAddress = "";

    /**
     * rewardAmount is a whole-number Integer with a separate text form. A fractional JSON value
     * such as 10.5 makes Gson throw a JsonSyntaxException instead of rounding.
     */
    @SerializedName("rewardAmount")
    public Integer rewardAmount = 0;

    @SerializedName("rewardAmountText")
    public String rewardAmountText = "";

    public CustomerVO() {
    }

    public final Integer getCityId() {
        return this.cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final Integer getRewardAmount() {
        return this.rewardAmount;
    }

    public final String getRewardAmountText() {
        return this.rewardAmountText;
    }

    public final Integer getStateId() {
        return this.stateId;
    }

    public final Integer getTownshipId() {
        return this.townshipId;
    }

    public final String getTownshipName() {
        return this.townshipName;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public final void setRewardAmountText(String rewardAmountText) {
        this.rewardAmountText = rewardAmountText;
    }

    public final void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public final void setTownshipId(Integer townshipId) {
        this.townshipId = townshipId;
    }

    public final void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }
}
