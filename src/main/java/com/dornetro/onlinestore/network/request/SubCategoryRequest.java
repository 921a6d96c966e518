package com.dornetro.onlinestore.network.request;

import k0.c.c.c0.b;

public final class SubCategoryRequest {
    /**
     * Starts at boxed 0; the setter also accepts null.
     */
    @b("mainCategoryId")
    public Integer mainCategoryId = 0;

    public final Integer getMainCategoryId() {
        return this.mainCategoryId;
    }

    public final void setMainCategoryId(Integer mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }
}
