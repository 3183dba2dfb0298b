/*
 * Stand-in for android-maps-utils' cluster (com.google.maps.android.clustering.Cluster; see ClusterItem).
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
