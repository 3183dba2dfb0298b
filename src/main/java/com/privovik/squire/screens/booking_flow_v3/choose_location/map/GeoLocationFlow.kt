/*
 * Builds a cold flow of map messages that reports the user's position, and it does so only when
 * the location permission has already been granted.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.features.permissions.PermissionState
import com.privovik.squire.screens.permissions.FlagshipPermission
import com.privovik.squire.utils.awaitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BookingMap.Deps.geoLocationFlow(
    showPermissionPrompt: Boolean,
): Flow<BookingMap.Msg> = flow {
    val permission = FlagshipPermission.LOCATION

    // If permission is missing, the flow ends without any location message. It first emits a
    // request for permission only when showPermissionPrompt is true.
    if (PermissionState.GRANTED !==
            permissionManager.getPermissionState(permission)
    ) {
        if (showPermissionPrompt) {
            emit(BookingMap.Msg.RequestPermissionForFocusOnUser)
        }
        return@flow
    }

    // An Lce with only the loading flag set goes out before the suspending lookup, so the screen
    // can show progress.
    emit(
        BookingMap.Msg.UserGeoLocationChanged(
            Lce(null, null, true),
        )
    )

    // The awaited Try becomes a success or error Lce. With permission granted, collectors
    // therefore see exactly two UserGeoLocationChanged messages.
    val place = when (val r = geoLocationProvider.observeLocation().awaitResult()) {
        is Try.Success -> Lce.success(r.value)
        is Try.Failure -> Lce.error(r.error)
    }
    emit(BookingMap.Msg.UserGeoLocationChanged(place))
}
