/*
 * Immutable event object wrapping a profile response body; the public final field and its getter
 * both return the reference passed to the constructor.
 */
package com.dornetro.onlinestore.eventsbus;

import com.dornetro.onlinestore.network.response.ProfileResponseBody;

public final class UpdateNotificationCountEvent {

    public final ProfileResponseBody userVO;

    public UpdateNotificationCountEvent(ProfileResponseBody userVO) {
        this.userVO = userVO;
    }

    public final ProfileResponseBody getUserVO() {
        return this.userVO;
    }
}
