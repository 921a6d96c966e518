package com.dornetro.onlinestore.models;

/**
 * The point picked on PickUpMapActivity, handed to the address forms in a SelectedLocationEvent.
 */
public final class SelectedLocationVO {
    public final double latitude;
    public final double longitude;

    public SelectedLocationVO(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
