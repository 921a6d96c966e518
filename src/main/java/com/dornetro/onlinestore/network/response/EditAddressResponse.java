/*
 * Edit-address reply made of the BaseResponse status and one EditAddressVO under "data".
 */
package com.dornetro.onlinestore.network.response;

import com.google.gson.annotations.SerializedName;
import com.dornetro.onlinestore.models.EditAddressVO;

public final class EditAddressResponse extends BaseResponse {

    /**
     * The value is built in advance, so getData returns an empty EditAddressVO rather than null
     * when the key is missing.
     */
    @SerializedName("data")
    public EditAddressVO data = new EditAddressVO();

    //region Methods
    public final EditAddressVO getData() {
        return data;
    }

    public final void setData(EditAddressVO data) {
        this.data = data;
    }
    //endregion
}
