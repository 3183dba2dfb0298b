/*
 * Stand-in for the fused location callback (com.google.android.gms.location.LocationCallback; not on the class path).
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
