/*
 * Defines the state, messages, inputs, outputs and effects of a map location-info component built
 * on an MVU effect system. Callers push Input values into the shared Inputs flow, and
 * SubscribeToInputs wraps each one as Msg.InputReceived. SubscribeToUserLocationUpdates waits for
 * the location permission while an activity is present, then turns each location result into
 * UserLocationChanged. A failed reading becomes a null location. SendOutput publishes an Output to
 * the shared Outputs flow after an optional delay.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info

import android.os.Parcelable
import android.os.SystemClock
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.common.trymonad.Try
import com.privovik.features.permissions.PermissionState
import com.privovik.features.permissions.PermissionsManager
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.BookingAboutLocation
import com.privovik.squire.screens.permissions.FlagshipPermission
import com.privovik.squire.utils.toFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

object BookingMapLocationInfo {

    @Parcelize
    data class State(
        val isFlagship: Boolean,
        val currentUserLocation: LatLon?,
        val shopInfo: BookingAboutLocation.State.ShopInfo?,
    ) : Parcelable

    sealed class Msg {
        data class UserLocationChanged(val location: LatLon?): Msg()

        data class InputReceived(val input: Input) : Msg()

        /**
         * createdAt defaults to elapsedRealtime at construction, which counts from boot and does
         * not move with wall-clock changes, so throttling by timestamp compares reliable
         * intervals.
         */
        data class OnChooseConfirmed(override val createdAt: Long = SystemClock.elapsedRealtime()) : Msg(), CanBeThrottledByTimestamp
    }

    sealed class Input {
        object ClearShop : Input()

        data class ChangeShop(val shop: Shop) : Input()
    }

    sealed class Output {
        data class OnLocationSelected(val shop: Shop) : Output()
    }

    /**
     * Holds the collaborators that the effects read through their deps parameter.
     */
    class Deps @Inject constructor(
        router: Router,
        val inputs: Inputs,
        val outputs: Outputs,
        val geoLocationProvider: GeoLocationProvider,
        val permissionManager: PermissionsManager,
        val activityWatcher: CurrentActivityWatcher,
    )

    /**
     * With default MutableSharedFlow arguments there is no replay and no buffer, so an input
     * emitted while nobody collects is dropped.
     */
    class Inputs: MutableSharedFlow<Input> by MutableSharedFlow()

    class Outputs: MutableSharedFlow<Output> by MutableSharedFlow()

    class Effects {
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.inputs.map { Msg.InputReceived(it) }
        })

        object SubscribeToUserLocationUpdates: Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.activityWatcher.activityStateFlow.flatMapLatest { activity ->
                when (activity) {
                    // With no current activity, no location messages are produced until an
                    // activity appears.
                    null -> emptyFlow()
                    else -> {
                        val permission = FlagshipPermission.LOCATION

                        // Poll once a second until the location permission is granted
                        while (deps.permissionManager.getPermissionState(permission) != PermissionState.GRANTED) {
                            // flatMapLatest cancels this block when the activity changes, and
                            // delay is a cancellation point, so a pending wait ends instead of
                            // piling up per activity.
                            delay(1000)
                        }

                        // Each Try result is mapped one to one, so a failure yields
                        // UserLocationChanged(null) rather than skipping the update.
                        deps.geoLocationProvider.observeLocation().toFlow().map {
                            when (it) {
                                is Try.Success -> Msg.UserLocationChanged(
                                    LatLon(it.value.latitude, it.value.longitude)
                                )

                                is Try.Failure -> Msg.UserLocationChanged(null)
                            }
                        }
                    }
                }
            }
        })

        /**
         * delayInMillis is 0 by default, so the output is emitted at once; with a subscriber
         * attached, emit suspends until that subscriber takes the value.
         */
        data class SendOutput(val output: Output, val delayInMillis: Long = 0): Effekt<Deps, Msg> by Effekt.idle({ deps ->
            delay(delayInMillis)

            deps.outputs.emit(output)
        })
    }
}
