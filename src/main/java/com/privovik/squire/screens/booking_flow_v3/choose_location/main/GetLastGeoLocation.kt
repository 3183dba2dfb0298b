/*
 * Produces a flow of messages that report the device location for the nearby filter, checking
 * location permission before any lookup starts.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.features.permissions.PermissionState
import com.privovik.squire.screens.permissions.FlagshipPermission
import com.privovik.squire.utils.awaitTry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getLastGeoLocation(deps: BookingChooseLocation.Deps, nearbyPress: Boolean): Flow<BookingChooseLocation.Msg> {
    return flow {
        val permissionState = deps.permissionsManager.getPermissionState(FlagshipPermission.LOCATION)
        // Without the permission, only a nearby press emits a request for permission; any other
        // call completes the flow without emitting anything.
        if (permissionState !== PermissionState.GRANTED) {
            if (nearbyPress) {
                emit(BookingChooseLocation.Msg.RequestPermissionForNearby)
            }
            return@flow
        }

        // A loading state is emitted before the lookup so the screen can show progress while it
        // waits.
        emit(BookingChooseLocation.Msg.NearbyGeoLocationChanged(Lce(null, null, true)))

        // Waits for one result from the location stream; success sends the coordinates and failure
        // sends its error, each as a NearbyGeoLocationChanged message.
        val tryLatLon = deps.geoLocationProvider.observeLocation().awaitTry()
        when (tryLatLon) {
            is Try.Success -> {
                emit(BookingChooseLocation.Msg.NearbyGeoLocationChanged(Lce.success(tryLatLon.value)))
            }
            is Try.Failure -> {
                val error = tryLatLon.error
                emit(BookingChooseLocation.Msg.NearbyGeoLocationChanged(Lce.error(error)))
            }
        }
    }
}
