package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * Unlike most responses here, data has no default, so getData may return null.
 */
public final class SubCategoryResponse extends BaseResponse {
    @b("data")
    public SubCategoryResponseBody data;

    public final SubCategoryResponseBody getData() {
        return this.data;
    }

    public final void setData(SubCategoryResponseBody subCategoryResponseBody) {
        this.data = subCategoryResponseBody;
    }
}
