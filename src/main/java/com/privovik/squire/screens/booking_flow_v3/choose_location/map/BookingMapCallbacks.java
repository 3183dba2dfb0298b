/*
 * Relays two callbacks to BookingMapFragment. The cluster callback animates the camera toward the
 * cluster's position, and the item callback casts its argument to ShopMapItem and dispatches a
 * FocusOnShop message carrying that item's shop.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.ShopMapItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import kotlin.jvm.internal.Intrinsics;

public final class BookingMapCallbacks implements ClusterManager.OnClusterClickListener<ShopMapItem>, ClusterManager.OnClusterItemClickListener<ShopMapItem> {
    public final BookingMapFragment fragment;

    public BookingMapCallbacks(BookingMapFragment map) {
        this.fragment = map;
    }

    // Zooms the camera in on a clicked cluster
    @Override
    public boolean onClusterClick(Cluster<ShopMapItem> cluster) {
        BookingMapFragment.Companion companion = BookingMapFragment.Companion;
        BookingMapFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GoogleMap googleMap = fragment.googleMap;
        // With no map yet the tap is dropped; googleMap is read a second time below and checked
        // again, which would throw if the field were cleared in between.
        if (googleMap != null) {
            LatLng position = cluster.getPosition();
            GoogleMap googleMap2 = fragment.googleMap;
            Intrinsics.checkNotNull(googleMap2);
            // Zoom rises two levels above the current camera, so at zoom 12 the camera animates to
            // 14, centred on the given position.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, googleMap2.getCameraPosition().zoom + 2));
        }
        return true;
    }

    @Override
    public boolean onClusterItemClick(ShopMapItem clusterItem) {
        // The cast assumes every item passed here is a ShopMapItem; any other type throws
        // ClassCastException.
        ShopMapItem shopMapItem = (ShopMapItem) clusterItem;
        BookingMapFragment.Companion companion = BookingMapFragment.Companion;
        EffektFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dispatch(new BookingMap.Msg.FocusOnShop(shopMapItem.getShop()));
        return true;
    }

}
