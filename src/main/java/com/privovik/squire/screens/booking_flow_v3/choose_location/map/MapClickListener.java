/*
 * Turns taps on the booking map's controls into messages for the owning BookingMapFragment. One
 * listener class serves several buttons, and the action code fixed at construction selects going
 * back, searching the area now on screen, or centring on the user's location. The area search
 * reads the fragment's binding and googleMap field and projects screen corners to coordinates
 * before it dispatches.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.privovik.squire.data.features.common.LatLon;
import com.privovik.squire.data.features.common.LatLonBounds;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class MapClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; any value other than 0 or 1 falls to the user-location branch.
     */
    public final int action;
    public final BookingMapFragment fragment;

    public MapClickListener(BookingMapFragment map, int action) {
        this.action = action;
        this.fragment = map;
    }

    @Override
    public final void onClick(View view) {
        String msg = "this$0";
        BookingMapFragment fragment;
        // 0: back, 1: search the visible map area, otherwise: focus on the user's location
        switch (this.action) {
            case 0:
                BookingMapFragment.Companion companion = BookingMapFragment.Companion;
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, msg);
                fragment.dispatch(BookingMap.Msg.OnBackClicked.INSTANCE);
                return;
            case 1:
                BookingMapFragment.Companion companion2 = BookingMapFragment.Companion;
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, msg);
                View googleMapView = fragment.getBinding().googleMapView;
                Intrinsics.checkNotNullExpressionValue(googleMapView, "binding.googleMapView");

                // Left, top and right come from the map view, but the bottom comes from
                // mapVisibleArea, so the searched region stops where that view ends; for a map
                // spanning 0 to 1000 px whose visible area ends at 600, the bottom is 600.
                Rect visibleRect = new Rect(googleMapView.getLeft(), googleMapView.getTop(), googleMapView.getRight(), fragment.getBinding().mapVisibleArea.getBottom());
                GoogleMap map = fragment.googleMap;
                // Before the map is ready googleMap is null, and the tap is ignored without any
                // dispatch.
                if (map != null) {
                    // Screen y grows downward, so (left, bottom) is the bottom-left corner and
                    // (right, top) the top-right corner, passed to LatLonBounds in that order.
                    LatLng bl = map.getProjection()
                            .fromScreenLocation(new Point(visibleRect.left, visibleRect.bottom));
                    Intrinsics.checkNotNullExpressionValue(bl, "projection.fromScreenLoc\u2026entlyVisibleRect.bottom))");
                    LatLng tr = map.getProjection()
                            .fromScreenLocation(new Point(visibleRect.right, visibleRect.top));
                    Intrinsics.checkNotNullExpressionValue(tr, "projection.fromScreenLoc\u2026urrentlyVisibleRect.top))");

                    LatLonBounds bounds = new LatLonBounds(new LatLon(bl.latitude, bl.longitude), new LatLon(tr.latitude, tr.longitude));
                    fragment.dispatch(new BookingMap.Msg.OnSearchThisAreaClicked(bounds));
                }
                return;
            default:
                BookingMapFragment.Companion companion3 = BookingMapFragment.Companion;
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, msg);
                fragment.dispatch(BookingMap.Msg.OnFocusOnUserLocationClicked.INSTANCE);
        }
    }

}
