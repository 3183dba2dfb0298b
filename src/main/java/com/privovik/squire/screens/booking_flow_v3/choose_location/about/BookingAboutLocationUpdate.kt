package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap

/**
 * Choosing the shop (here or on its map) closes the sheet, then tells the parent once the sheet is
 * gone.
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
    state.copy(dismissScreen = Event(ParcelableUnit())),
    setOf(BookingAboutLocation.Effects.NotifyParent(BookingAboutLocation.Output.OnLocationSelected(shop), delayInMillis = 300L))
)
