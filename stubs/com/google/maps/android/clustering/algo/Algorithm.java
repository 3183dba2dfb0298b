/*
 * Stand-in for android-maps-utils' clustering algorithm (com.google.maps.android.clustering.algo.Algorithm; see
 * ClusterItem).
 */
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

/**
 * Lacks the real interface's lock, unlock and cluster-distance setters.
 */
public interface Algorithm<T extends ClusterItem> {
    boolean addItem(T item);

    boolean removeItem(T item);

    void clearItems();

    Collection<T> getItems();

    Set<? extends Cluster<T>> getClusters(float zoom);

    default boolean addItems(Collection<T> items) {
        boolean changed = false;
        for (T item : items) {
            changed |= addItem(item);
        }
        return changed;
    }
}
