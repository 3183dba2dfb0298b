/*
 * Stand-in for Google Maps' ready callback (com.google.android.gms.maps.OnMapReadyCallback; play-services-maps needs
 * Google Play services on a device).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
