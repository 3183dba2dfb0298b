/*
 * Stand-in for Google Maps' visible region (com.google.android.gms.maps.model.VisibleRegion; see LatLng).
 */
package com.google.android.gms.maps.model;

/**
 * Lacks equals: identity comparison, unlike Maps, which compares all fields.
 */
public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = bounds;
    }
}
