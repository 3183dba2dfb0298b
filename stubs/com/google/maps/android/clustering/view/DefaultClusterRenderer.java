/*
 * Stand-in for android-maps-utils' default renderer (com.google.maps.android.clustering.view.DefaultClusterRenderer;
 * see ClusterItem): puts one marker per cluster that should render as a cluster, else one per item, into the
 * manager's marker collections; markers kept from the last render are updated, the rest removed. No animation.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    private final GoogleMap map;
    private final ClusterManager<T> clusterManager;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Cluster<T>, Marker> clusterMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private int minClusterSize = 4;
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    /**
     * This stub ignores the context. android-maps-utils uses it for the screen density and for the
     * generator that draws cluster icons.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.clusterManager = clusterManager;
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public int getMinClusterSize() {
        return minClusterSize;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= minClusterSize;
    }

    /** The cluster's size up to the first bucket, else the largest bucket not above it. */
    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        if (size <= BUCKETS[0]) {
            return size;
        }
        for (int i = 0; i < BUCKETS.length - 1; i++) {
            if (size < BUCKETS[i + 1]) {
                return BUCKETS[i];
            }
        }
        return BUCKETS[BUCKETS.length - 1];
    }

    protected String getClusterText(int bucket) {
        if (bucket < BUCKETS[0]) {
            return String.valueOf(bucket);
        }
        return bucket + "+";
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (item.getTitle() != null && item.getSnippet() != null) {
            markerOptions.title(item.getTitle());
            markerOptions.snippet(item.getSnippet());
        } else if (item.getTitle() != null) {
            markerOptions.title(item.getTitle());
        } else if (item.getSnippet() != null) {
            markerOptions.title(item.getSnippet());
        }
    }

    /**
     * This body is empty in this stub, so a new cluster marker keeps the map's default marker icon
     * and shows no count. android-maps-utils sets an icon that shows
     * getClusterText(getBucket(cluster)) on a circle whose colour depends on the cluster's size.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    /**
     * This body is empty in this stub, so a reused item marker only has its position moved, by
     * onClustersChanged. The android-maps-utils default also copies a changed title or snippet
     * from the item onto the marker.
     */
    protected void onClusterItemUpdated(T item, Marker marker) {
    }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Set<Marker> kept = new HashSet<>();
        Map<T, Marker> oldItemMarkers = new HashMap<>(itemMarkers);
        Map<Cluster<T>, Marker> oldClusterMarkers = new HashMap<>(clusterMarkers);
        itemMarkers.clear();
        clusterMarkers.clear();
        markerItems.clear();
        markerClusters.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Marker marker = oldClusterMarkers.get(cluster);
                if (marker != null) {
                    onClusterUpdated(cluster, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                    onBeforeClusterRendered(cluster, options);
                    marker = clusterManager.getClusterMarkerCollection().addMarker(options);
                    onClusterRendered(cluster, marker);
                }
                clusterMarkers.put(cluster, marker);
                markerClusters.put(marker, cluster);
                kept.add(marker);
            } else {
                for (T item : cluster.getItems()) {
                    Marker marker = oldItemMarkers.get(item);
                    if (marker != null) {
                        marker.setPosition(item.getPosition());
                        onClusterItemUpdated(item, marker);
                    } else {
                        MarkerOptions options = new MarkerOptions().position(item.getPosition());
                        onBeforeClusterItemRendered(item, options);
                        marker = clusterManager.getMarkerCollection().addMarker(options);
                        onClusterItemRendered(item, marker);
                    }
                    itemMarkers.put(item, marker);
                    markerItems.put(marker, item);
                    kept.add(marker);
                }
            }
        }
        for (Marker marker : oldItemMarkers.values()) {
            if (!kept.contains(marker)) {
                clusterManager.getMarkerCollection().remove(marker);
            }
        }
        for (Marker marker : oldClusterMarkers.values()) {
            if (!kept.contains(marker)) {
                clusterManager.getClusterMarkerCollection().remove(marker);
            }
        }
    }

    public Marker getMarker(T clusterItem) {
        return itemMarkers.get(clusterItem);
    }

    public Marker getMarker(Cluster<T> cluster) {
        return clusterMarkers.get(cluster);
    }

    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    public Cluster<T> getCluster(Marker marker) {
        return markerClusters.get(marker);
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markerClusters.get(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = markerItems.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
