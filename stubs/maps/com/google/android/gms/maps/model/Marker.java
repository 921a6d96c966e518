// Stand-in for Google Maps (com.google.android.gms.maps.model.Marker): the maps library is replaced
// here because the real map cannot run on this device. A marker GoogleMap.addMarker placed, with
// the tag its caller keeps on it.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
