/*
 * Wraps a profile response body; AccountFragment posts it as a sticky EventBus event after a
 * profile load, so subscribers registering later still receive it.
 */
package com.dornetro.onlinestore.eventsbus;

import com.dornetro.onlinestore.network.response.ProfileResponseBody;

public final class UpdateUserProfileEvent {

    public final ProfileResponseBody userVO;

    public UpdateUserProfileEvent(ProfileResponseBody userVO) {
        this.userVO = userVO;
    }

    public final ProfileResponseBody getUserVO() {
        return this.userVO;
    }
}
