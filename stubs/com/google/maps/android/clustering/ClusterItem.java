/*
 * Stand-in for android-maps-utils' cluster item (com.google.maps.android.clustering.ClusterItem; the served
 * android-maps-utils needs the real Google Maps classes, which are stand-ins here).
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    default String getTitle() {
        return null;
    }

    default String getSnippet() {
        return null;
    }

    default Float getZIndex() {
        return null;
    }
}
