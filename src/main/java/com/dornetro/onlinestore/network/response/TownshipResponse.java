package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data defaults to an empty TownshipBody, not null.
 */
public final class TownshipResponse extends BaseResponse {
    @b("data")
    public TownshipBody data = new TownshipBody();

    public final TownshipBody getData() {
        return this.data;
    }

    public final void setData(TownshipBody townshipBody) {
        this.data = townshipBody;
    }
}
