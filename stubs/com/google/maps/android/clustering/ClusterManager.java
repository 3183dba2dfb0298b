/*
 * Stand-in for android-maps-utils' cluster manager (com.google.maps.android.clustering.ClusterManager; the served
 * android-maps-utils needs the real Google Maps classes, which are stand-ins here): holds the items, clusters them at
 * the camera's zoom on cluster() and when the camera settles at a new zoom, and hands the clusters to the renderer.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.Collection;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private Algorithm<T> algorithm = new NonHierarchicalDistanceBasedAlgorithm<>();
    private ClusterRenderer<T> renderer;
    private float lastZoom = -1f;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this(context, map, new MarkerManager(map));
    }

    public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        this.map = map;
        this.markerManager = markerManager;
        this.markers = markerManager.newCollection();
        this.clusterMarkers = markerManager.newCollection();
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        markers.clear();
        clusterMarkers.clear();
        this.renderer = renderer;
        renderer.setOnClusterClickListener(clusterClickListener);
        renderer.setOnClusterItemClickListener(itemClickListener);
        cluster();
    }

    public Algorithm<T> getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(Algorithm<T> algorithm) {
        algorithm.addItems(this.algorithm.getItems());
        this.algorithm = algorithm;
        cluster();
    }

    public boolean addItem(T item) {
        return algorithm.addItem(item);
    }

    public boolean addItems(Collection<T> items) {
        boolean changed = false;
        for (T item : items) {
            changed |= algorithm.addItem(item);
        }
        return changed;
    }

    public boolean removeItem(T item) {
        return algorithm.removeItem(item);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /** Clusters the items at the camera's zoom and renders the result. */
    public void cluster() {
        // Clustering runs on the calling thread and the renderer gets the result before this
        // returns; the real manager clusters in a background task and renders when that task
        // completes.
        float zoom = map.getCameraPosition().zoom;
        lastZoom = zoom;
        renderer.onClustersChanged(algorithm.getClusters(zoom));
    }

    @Override
    public void onCameraIdle() {
        // Only a zoom change reclusters here; the real manager also reclusters after any camera
        // move when its algorithm asks for that.
        if (map.getCameraPosition().zoom != lastZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The real manager hands the click to its MarkerManager; this stub asks the renderer
        // directly.
        return renderer.onMarkerClick(marker);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
        renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }
}
