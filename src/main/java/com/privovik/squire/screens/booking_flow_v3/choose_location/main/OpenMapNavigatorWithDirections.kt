package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.android.main.DispatchingCallback
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.shops.Address
import navigation.NavigationRequest

internal suspend fun openMapNavigatorWithDirections(deps: BookingChooseLocation.Deps, geoLocation: LatLon, destination: Address) {
    // When the maps navigator gives no directions intent (null), nothing is navigated and the call
    // returns quietly.
    deps.mapsNavigator.getDirectionsIntent(geoLocation, destination)?.let { directionsIntent ->
        NavigationRequest(
                callback = DispatchingCallback(directionsIntent, 1)
        ).also { request ->
            deps.router.navigate(request, true)
        }
    }
}
