package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap

/**
 * Choosing the shop (here or on its map) leaves the sheet through its router and tells the parent at
 * once: the sheet's view model, and an effect still waiting in it, end when the sheet is gone, and the
 * parent's next screen goes on the same router, so the sheet must be off it first.
 */
fun BookingAboutLocation.update(
    msg: BookingAboutLocation.Msg,
    state: BookingAboutLocation.State
): Upd<BookingAboutLocation.State, BookingAboutLocation.Msg, BookingAboutLocation.Deps> = when (msg) {
    is BookingAboutLocation.Msg.OnChooseConfirmed -> chooseShop(state, state.shopInfo.shop)
    is BookingAboutLocation.Msg.BookingMapOutput -> when (val output = msg.output) {
        is BookingMap.Output.OnLocationSelected -> chooseShop(state, output.shop)
        BookingMap.Output.LocationFilterReset -> Upd(state, emptySet())
    }
}

private fun chooseShop(
    state: BookingAboutLocation.State,
    shop: Shop
): Upd<BookingAboutLocation.State, BookingAboutLocation.Msg, BookingAboutLocation.Deps> = Upd(
    state,
    setOf(
        NavigationEffects.Exit { deps: BookingAboutLocation.Deps -> deps.router },
        BookingAboutLocation.Effects.NotifyParent(BookingAboutLocation.Output.OnLocationSelected(shop))
    )
)
