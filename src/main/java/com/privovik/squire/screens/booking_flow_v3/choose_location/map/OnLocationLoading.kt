/*
 * Builds the state update marking a location fetch as started.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.mvu.v2.Upd

/**
 * Sets the flag that OnLocationChanged and OnLocationFailed later clear.
 */
private fun <E> OnLocationLoading(
    state: BookingMap.State
): () -> Upd<BookingMap.State, BookingMap.Msg, BookingMap.Deps> = {
    Upd(
        state.copy(geoLocationFetchIsInProgress = true),
        emptySet()
    )
}
