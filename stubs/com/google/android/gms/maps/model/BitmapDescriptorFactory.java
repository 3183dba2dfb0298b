/*
 * Stand-in for Google Maps' marker image factory (com.google.android.gms.maps.model.BitmapDescriptorFactory; see
 * LatLng).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Works before map initialization, unlike Google Maps, which throws until then.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0, HUE_RED);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, 0, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0, hue);
    }
}
