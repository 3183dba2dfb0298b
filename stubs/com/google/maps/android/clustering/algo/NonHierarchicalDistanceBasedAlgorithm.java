/*
 * Stand-in for android-maps-utils' default clustering (com.google.maps.android.clustering.algo
 * .NonHierarchicalDistanceBasedAlgorithm; see ClusterItem): in item order, each item not yet taken starts a cluster
 * that takes every free item within 100 dp (at the given zoom) of it.
 */
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private static final int MAX_DISTANCE_AT_ZOOM = 100;

    private final Set<T> items = new LinkedHashSet<>();

    @Override
    public synchronized boolean addItem(T item) {
        return items.add(item);
    }

    @Override
    public synchronized boolean removeItem(T item) {
        return items.remove(item);
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
    }

    @Override
    public synchronized Collection<T> getItems() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    private static double x(ClusterItem item) {
        return (item.getPosition().longitude + 180.0) / 360.0;
    }

    private static double y(ClusterItem item) {
        double sin = Math.sin(Math.toRadians(item.getPosition().latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(float zoom) {
        // distance in world units (world = 1) that spans MAX_DISTANCE_AT_ZOOM tile pixels at this zoom
        double span = MAX_DISTANCE_AT_ZOOM / (256.0 * Math.pow(2, (int) zoom));
        List<T> free = new ArrayList<>(items);
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        while (!free.isEmpty()) {
            T first = free.remove(0);
            StaticCluster<T> cluster = new StaticCluster<>(first.getPosition());
            cluster.add(first);
            for (int i = 0; i < free.size(); ) {
                T other = free.get(i);
                // Once an item is taken, this stub never looks at it again. android-maps-utils
                // also checks items already placed in an earlier cluster, and moves one into this
                // cluster when this cluster's centre is nearer.
                if (Math.abs(x(other) - x(first)) <= span / 2 && Math.abs(y(other) - y(first)) <= span / 2) {
                    cluster.add(other);
                    free.remove(i);
                } else {
                    i++;
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }
}
