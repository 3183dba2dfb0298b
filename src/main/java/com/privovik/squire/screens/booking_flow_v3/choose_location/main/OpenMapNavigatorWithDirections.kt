/*
 * Builds a directions intent from the current position to a shop address and opens it as an
 * activity screen through the router.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.shops.Address
import com.github.terrakok.cicerone.androidx.ActivityScreen

internal suspend fun openMapNavigatorWithDirections(deps: BookingChooseLocation.Deps, geoLocation: LatLon, destination: Address) {
    // When the maps navigator returns no intent, nothing is opened.
    deps.mapsNavigator.getDirectionsToIntent(geoLocation, destination)?.let { directionsIntent ->
        ActivityScreen(
                intentCreator = { directionsIntent }
        ).also { request ->
            deps.router.navigateTo(request)
        }
    }
}
