/*
 * Holds the about-location screen's state, starting with a false flag, shop info built from the
 * shop in deps.args and no effects; messages go to BookingAboutLocation.update, and a second
 * lambda returns the state with dismissScreen cleared.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import javax.inject.Inject

class BookingAboutLocationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingAboutLocation.Deps
) : EffektViewModel<BookingAboutLocation.State, BookingAboutLocation.Msg, BookingAboutLocation.Deps>(Upd(
    BookingAboutLocation.State(
        false,
        shopInfo = BookingAboutLocation.createShopInfo(deps.args.shop, false),
    ),
    emptySet()
), {
    Upd(it.copy(dismissScreen = null), emptySet())
}, BookingAboutLocation::update, deps, savedStateHandle), BookingMap.ParentListener {
    override fun onOutput(output: BookingMap.Output) {
        // Map output is wrapped as a message so the same update function handles it.
        dispatch(BookingAboutLocation.Msg.BookingMapOutput(output))
    }
}
