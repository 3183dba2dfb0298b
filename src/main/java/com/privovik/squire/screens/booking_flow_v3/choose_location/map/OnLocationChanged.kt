/*
 * Builds the state update applied when a fetched device location arrives; it issues no effects.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.common.event.Event
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.common.LatLon

/**
 * The new location becomes the focus target inside an Event, the fetch flag is cleared and
 * current-location display is switched on.
 */
private fun <E> OnLocationChanged(
    state: BookingMap.State
): (LatLon) -> Upd<BookingMap.State, BookingMap.Msg, BookingMap.Deps> = { location ->
    Upd(
        state.copy(
            focusedGeoLocation = Event(location),
            geoLocationFetchIsInProgress = false,
            showCurrentLocation = true
        ),
        emptySet()
    )
}
