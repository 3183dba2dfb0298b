/*
 * Turns each output of the child time-selection component into one NotifyParent effect for the
 * parent, without changing any state. The view model is the child's ParentListener. onOutput wraps
 * each child output in a TimeSelectionOutput message and dispatches it, and the update function
 * maps it to the matching parent output. The first state comes from
 * BookingChooseTimeFlow.init(deps), and a restored state starts again with no effects.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import javax.inject.Inject

/**
 * Every update branch returns the incoming state unchanged, so this flow only sends effects and
 * never changes its own state.
 */
class BookingChooseTimeFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseTimeFlow.Deps,
) : EffektViewModel<BookingChooseTimeFlow.State, BookingChooseTimeFlow.Msg, BookingChooseTimeFlow.Deps>(
    init = BookingChooseTimeFlow.init(deps),
    restore = { stateWithEffects(it, emptySet()) },
    update = { msg, state ->
        when (msg) {
            is BookingChooseTimeFlow.Msg.TimeSelectionOutput -> when (msg.timeSelectionOutput) {
                is BookingChooseTimeSelection.Output.BarberAndTimeSelected -> stateWithEffect(
                    state,
                    BookingChooseTimeFlow.Effects.NotifyParent(
                        parentOutput = when (msg.timeSelectionOutput.timeAvailable) {
                            // Only an available time goes to the parent as a selection. When
                            // timeAvailable is false, the same child output reaches the parent as
                            // TimeDeselected, so the parent never receives an unavailable slot.
                            true -> BookingChooseTimeFlow.Output.BarberAndTimeSelected(
                                msg.timeSelectionOutput.barberSelectionInfo,
                                msg.timeSelectionOutput.dateTime
                            )

                            false -> BookingChooseTimeFlow.Output.TimeDeselected
                        },
                    )
                )

                is BookingChooseTimeSelection.Output.WaitingListSelection -> stateWithEffect(
                    state,
                    BookingChooseTimeFlow.Effects.NotifyParent(
                        parentOutput = BookingChooseTimeFlow.Output.WaitingListSelection(
                            barberInfo = msg.timeSelectionOutput.barberSelectionInfo,
                            day = msg.timeSelectionOutput.date
                        )
                    )
                )

                is BookingChooseTimeSelection.Output.TimeDeselected -> stateWithEffect(
                    state,
                    BookingChooseTimeFlow.Effects.NotifyParent(
                        parentOutput = BookingChooseTimeFlow.Output.TimeDeselected
                    )
                )

                is BookingChooseTimeSelection.Output.BarberChanged -> stateWithEffect(
                    state,
                    BookingChooseTimeFlow.Effects.NotifyParent(
                        parentOutput = BookingChooseTimeFlow.Output.BarberChanged(msg.timeSelectionOutput.barberSelectionInfo)
                    )
                )

                BookingChooseTimeSelection.Output.BackToPreviousScreen -> stateWithEffect(
                    state,
                    BookingChooseTimeFlow.Effects.NotifyParent(parentOutput = BookingChooseTimeFlow.Output.BackToPreviousScreen)
                )
            }
        }
    },
    deps = deps,
    savedStateHandle = savedStateHandle
), BookingChooseTimeSelection.ParentListener {

    // Sending the output through dispatch makes it pass through update, which then decides the
    // parent output, instead of notifying the parent here directly.
    override fun onOutput(output: BookingChooseTimeSelection.Output) {
        dispatch(BookingChooseTimeFlow.Msg.TimeSelectionOutput(timeSelectionOutput = output))
    }
}
