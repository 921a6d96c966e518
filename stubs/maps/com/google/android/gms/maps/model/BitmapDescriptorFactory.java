// Stand-in for Google Maps (com.google.android.gms.maps.model.BitmapDescriptorFactory): the real
// factory needs the maps library initialised by Google Play services, which this device lacks.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
