/*
 * Wires the choose-location screen's lifecycle and its search and map child components into one
 * update loop, turning each event into a Msg passed to dispatch for
 * BookingChooseLocation.Logic.update. The starting state comes from Logic.initialUpdate, given
 * both directly and as a factory, together with the SavedStateHandle.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch
import javax.inject.Inject

class BookingChooseLocationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseLocation.Deps
) : EffektViewModel<BookingChooseLocation.State, BookingChooseLocation.Msg, BookingChooseLocation.Deps>(
    BookingChooseLocation.Logic.initialUpdate(),
    { BookingChooseLocation.Logic.initialUpdate() },
    BookingChooseLocation.Logic::update,
    deps,
    savedStateHandle
), LocationSearch.ParentListener, BookingMap.ParentListener {

    override fun onViewCreated() {
        super.onViewCreated()
        dispatch(BookingChooseLocation.Msg.OnViewCreated)
    }

    // The two onOutput overloads are picked by argument type, and each wraps its output in a
    // distinct Msg so update can tell which child sent it.
    override fun onOutput(output: BookingMap.Output) {
        dispatch(BookingChooseLocation.Msg.BookingMapOutput(output))
    }

    override fun onOutput(output: LocationSearch.Output) {
        dispatch(BookingChooseLocation.Msg.LocationSearchOutput(output))
    }
}
