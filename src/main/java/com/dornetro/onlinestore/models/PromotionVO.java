/*
 * Holds a promotion's id, name and start and end dates as Gson reads them from same-named JSON
 * keys, with getters and setters that only copy values. The dates stay Strings, so no format is
 * parsed or checked, and nothing enforces that startDate comes before endDate.
 */
package com.dornetro.onlinestore.models;

import com.google.gson.annotations.SerializedName;

public final class PromotionVO {

    @SerializedName("id")
    public Long id = 0L;

    @SerializedName("name")
    public String name = "";

    @SerializedName("startDate")
    public String startDate = "";

    @SerializedName("endDate")
    public String endDate = "";

    public final String getEndDate() {
        return this.endDate;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
