/*
 * Reads the saved location filter and wraps it in the first message, which applies that filter and
 * starts loading shops.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal suspend fun bootstrap(deps: BookingChooseLocation.Deps): BookingChooseLocation.Msg {
    return deps.shopsRepository.getLocationFilter()
        .let { locationFilter -> BookingChooseLocation.Msg.SetLocationFilterAndLoadShops(locationFilter) }
}
