/*
 * Stand-in for android-maps-utils' renderer contract (com.google.maps.android.clustering.view.ClusterRenderer; see
 * ClusterItem).
 */
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener);

    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);

    /** Hands a marker tap to the cluster or item listener it belongs to; true when consumed. */
    boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker);
}
