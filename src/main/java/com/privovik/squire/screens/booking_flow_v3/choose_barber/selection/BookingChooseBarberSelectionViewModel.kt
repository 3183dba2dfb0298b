/*
 * Sets up the view model for the choose-barber selection screen. It starts the MVU loop with the
 * shop and anyProfessionalAllowed from deps.args, no barbers, a blocking load state, no unlocked
 * barbers, no selection and the ListenForInputs effect. Every message goes to
 * BookingChooseBarberSelectionViewModelUpdate.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Effects.ListenForInputs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Msg
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The second constructor argument pairs any state it is given with ListenForInputs, so the screen
 * listens for inputs whether it starts fresh or from another state.
 */
@HiltViewModel
internal class BookingChooseBarberSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseBarberSelection.Deps,
) : EffektViewModel<BookingChooseBarberSelection.State, BookingChooseBarberSelection.Msg, BookingChooseBarberSelection.Deps>(
    deps.args.let { args ->
        Upd(
            State(
                shop = args.shop,
                barbers = null,
                barbersLoading = State.Loading.BLOCKING,
                unlockedBarberIds = setOf(),
                selectionState = State.SelectionState.Nothing,
                forbidAnyProfessional = !args.anyProfessionalAllowed,
            ),
            setOf(ListenForInputs),
        )
    },
    { it.stateWithEffects(setOf(ListenForInputs)) },
    BookingChooseBarberSelectionViewModelUpdate(),
    deps,
    savedStateHandle,
) {
    override fun onViewCreated() {
        super.onViewCreated()
        // This is sent on every start, not just the first. Each return to the screen clears the
        // selection and reloads the barbers.
        dispatch(Msg.OnViewCreated)
    }
}
