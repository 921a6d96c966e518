package com.dornetro.onlinestore.network.response;

import k0.c.c.c0.b;

/**
 * data defaults to an empty StateBody rather than null.
 */
public final class StatesResponse extends BaseResponse {
    @b("data")
    public StateBody data = new StateBody();

    public final StateBody getData() {
        return this.data;
    }

    public final void setData(StateBody stateBody) {
        this.data = stateBody;
    }
}
