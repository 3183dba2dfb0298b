/*
 * Builds the state update for a failed location fetch.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.mvu.v2.Upd

/**
 * The Throwable is ignored; only the in-progress flag is cleared, so earlier focus stays.
 */
private fun <E> OnLocationFailed(
    state: BookingMap.State
): (Throwable) -> Upd<BookingMap.State, BookingMap.Msg, BookingMap.Deps> = {
    Upd(
        state.copy(geoLocationFetchIsInProgress = false),
        emptySet()
    )
}
