/*
 * Holds the sheet's state: the customer's latest location and the shop the map last sent in. Both
 * the first Upd and the one built from a given state start the two subscriptions, so inputs and
 * location updates arrive in either case. update only copies state, except for a confirmed choice,
 * which emits the single output effect.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.BookingAboutLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Effects
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Input
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Msg
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Output
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.State
import javax.inject.Inject

/**
 * The shop focused on the map, shown under it; the map sends the shop in, the choice goes out.
 */
class BookingMapLocationInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingMapLocationInfo.Deps
) : EffektViewModel<State, Msg, BookingMapLocationInfo.Deps>(
    Upd(State(isFlagship = false, currentUserLocation = null, shopInfo = null), setOf(Effects.SubscribeToInputs, Effects.SubscribeToUserLocationUpdates)),
    { Upd(it, setOf(Effects.SubscribeToInputs, Effects.SubscribeToUserLocationUpdates)) },
    ::update,
    deps,
    savedStateHandle
)

/**
 * Location updates and map inputs only replace their own field and emit no effects.
 */
private fun update(msg: Msg, state: State): Upd<State, Msg, BookingMapLocationInfo.Deps> = when (msg) {
    is Msg.UserLocationChanged -> Upd(state.copy(currentUserLocation = msg.location), emptySet())
    is Msg.InputReceived -> when (val input = msg.input) {
        // Clearing the shop nulls shopInfo, and the fragment then hides the sheet.
        Input.ClearShop -> Upd(state.copy(shopInfo = null), emptySet())
        is Input.ChangeShop -> Upd(state.copy(shopInfo = BookingAboutLocation.createShopInfo(input.shop, useBrand = false)), emptySet())
    }
    is Msg.OnChooseConfirmed -> state.shopInfo
        ?.let { Upd(state, setOf(Effects.SendOutput(Output.OnLocationSelected(it.shop)))) }
        ?: Upd(state, emptySet())
}
