// Stand-in for Google Maps (com.google.android.gms.maps.model.BitmapDescriptor): the maps library
// is replaced here because the real map cannot run on this device. Names a marker's image; nothing
// is drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource the descriptor was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
