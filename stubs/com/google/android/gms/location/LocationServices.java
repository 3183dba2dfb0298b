/*
 * Stand-in for fused location's entry point (com.google.android.gms.location.LocationServices; play-services-location
 * needs Google Play services on a device): hands out the stand-in FusedLocationProviderClient.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
