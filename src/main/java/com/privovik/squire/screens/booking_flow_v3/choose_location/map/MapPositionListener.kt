/*
 * Map-position callback that tells the fragment about camera moves made by the user and refreshes
 * marker clustering after every move.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.squire.data.features.common.LatLon

internal class MapPositionListener(private val fragment: BookingMapFragment) : (LatLon, Boolean) -> Unit {

    override fun invoke(latLon: LatLon, fromUser: Boolean) {
        if (fromUser) {
            fragment.dispatch(BookingMap.Msg.OnMapPositionChanged(latLon))
        }
        // Runs for user and programmatic moves alike, and does nothing while clusterManager is
        // null.
        fragment.clusterManager?.onCameraIdle()
    }
}
