/*
 * Connects the choose-barber flow's update logic to an Android view model and routes the outputs
 * of its two child screens into it. The view model is built from the flow's initial state, its
 * update function, the deps and the saved state handle. Each child output is wrapped in its own
 * flow message and dispatched, so every reaction to a child lives in
 * BookingChooseBarberFlow.update.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock
import javax.inject.Inject

internal class BookingChooseBarberFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseBarberFlow.Deps,
) : EffektViewModel<BookingChooseBarberFlow.State, BookingChooseBarberFlow.Msg, BookingChooseBarberFlow.Deps>(
    BookingChooseBarberFlow.init(deps),
    // A restored state starts without pending effects.
    { state -> stateWithEffects(state, emptySet()) },
    BookingChooseBarberFlow::update,
    deps,
    savedStateHandle,
), BookingChooseBarberSelection.ParentListener, BookingChooseBarberUnlock.ParentListener {

    // The two onOutput overloads are told apart only by the output type of each child's
    // ParentListener.
    override fun onOutput(output: BookingChooseBarberSelection.Output) {
        dispatch(BookingChooseBarberFlow.Msg.OnBarberSelectionOutput(output))
    }

    override fun onOutput(output: BookingChooseBarberUnlock.Output) {
        dispatch(BookingChooseBarberFlow.Msg.OnBarberUnlockedOutput(output))
    }
}
