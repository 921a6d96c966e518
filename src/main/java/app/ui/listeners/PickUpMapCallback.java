/*
 * Location callback bound to a PickUpMapActivity; it adds only that stored reference to
 * LocationCallback.
 */
package app.ui.listeners;

import com.dornetro.onlinestore.activities.PickUpMapActivity;

public final class PickUpMapCallback extends com.google.android.gms.location.LocationCallback {

    public final PickUpMapActivity activity;

    public PickUpMapCallback(PickUpMapActivity pickUpMapActivity) {
        this.activity = pickUpMapActivity;
    }
}
