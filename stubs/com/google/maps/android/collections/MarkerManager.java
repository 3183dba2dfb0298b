/*
 * Stand-in for android-maps-utils' marker collections (com.google.maps.android.collections.MarkerManager; see
 * ClusterItem): named groups of markers on one map.
 */
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike the real manager, this one sets no listeners on the map and its collections carry no id,
 * so no marker click reaches a collection.
 */
public class MarkerManager {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    public class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public boolean remove(Marker marker) {
            if (!markers.remove(marker)) {
                return false;
            }
            marker.remove();
            return true;
        }

        public void clear() {
            for (Marker marker : new ArrayList<>(markers)) {
                marker.remove();
            }
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableCollection(new ArrayList<>(markers));
        }

        public boolean contains(Marker marker) {
            return markers.contains(marker);
        }
    }
}
