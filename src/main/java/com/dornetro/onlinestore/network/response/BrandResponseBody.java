/*
 * Body of the brand reply. Its one list is read from the plural key "brandResponses" into the
 * singular field brandResponse.
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.BrandVO;

import java.util.ArrayList;
import java.util.List;

public final class BrandResponseBody {

    /**
     * The list is empty by default, so a reply without the key gives zero brands rather than null.
     */
    @SerializedName("brandResponses")
    public List<BrandVO> brandResponse = new ArrayList<>();

    //region Methods
    public final List<BrandVO> getBrandResponse() {
        return brandResponse;
    }

    public final void setBrandResponse(List<BrandVO> brandResponse) {
        this.brandResponse = brandResponse;
    }
    //endregion
}
