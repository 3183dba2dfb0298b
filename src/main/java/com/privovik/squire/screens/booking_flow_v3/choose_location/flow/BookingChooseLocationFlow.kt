/*
 * Declares the MVU contract of the location flow. It holds the injected Deps, an empty parcelable
 * State, messages for view creation and for the outputs of the permissions and choose-location
 * screens, and the outputs it sends to the booking flow. Two effects carry data across:
 * SendChildInput emits an input into the child's shared flow, and NotifyParent hands an output to
 * the parent listener.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.flow

import android.os.Parcelable
import com.privovik.features.permissions.Permissions
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

/**
 * Hosts the choose-location screen: passes its outputs up to the booking flow and the result of
 * the permissions screen down to it.
 */
object BookingChooseLocationFlow {

    class Deps @Inject constructor(
        val router: Router,
        val toolbarListener: BookingFlow.ToolbarInputs,
        val currentScreenListener: CurrentScreenInput,
        val chooseLocationInputs: BookingChooseLocation.Inputs,
        val parentListener: ParentListener,
    )

    @Parcelize
    class State : Parcelable

    sealed class Msg {
        object OnViewCreated : Msg()
        data class PermissionsOutput(val output: Permissions.Output) : Msg()
        data class ChooseLocationOutput(val output: BookingChooseLocation.Output) : Msg()
    }

    /**
     * Mirrors three of the child's outputs; the child's ShowLocationPermissions has no counterpart
     * here.
     */
    sealed class Output {
        object BackToPreviousScreen : Output()
        data class LocationSelected(val shop: Shop) : Output()
        data class LocationsFilteredChanged(val locationFilter: LocationFilter, val shops: List<Shop>) : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    class Effects {

        /**
         * The child's Inputs is a MutableSharedFlow with no replay or buffer. If no one is
         * collecting when emit runs, the input is dropped.
         */
        data class SendChildInput(val input: BookingChooseLocation.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.chooseLocationInputs.emit(input)
        })

        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.parentListener.onOutput(output)
        })
    }
}
