package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data starts as an empty body, so getData is non-null until setData(null).
 */
public final class SortingTypeResponse extends BaseResponse {
    @b("data")
    public SortingTypeBody data = new SortingTypeBody();

    public final SortingTypeBody getData() {
        return this.data;
    }

    public final void setData(SortingTypeBody sortingTypeBody) {
        this.data = sortingTypeBody;
    }
}
