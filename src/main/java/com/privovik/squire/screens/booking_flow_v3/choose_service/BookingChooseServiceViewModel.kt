/*
 * Builds the choose-service screen's first state from the injected arguments and emits
 * LoadServices with it, then routes every message through BookingChooseService.Logic::update.
 * Creating the view sends OnViewCreated into that same loop.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import javax.inject.Inject

class BookingChooseServiceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dependencies: BookingChooseService.Dependencies,
) : EffektViewModel<BookingChooseService.State, BookingChooseService.Msg, BookingChooseService.Dependencies>(
    stateWithEffect(
        BookingChooseService.State(
            allowMultipleChoice = dependencies.args.let { args ->
                if (args is BookingChooseServiceArgs.SpecificBarber) args.barber.allowMultipleServices
                else args.shop.allowMultipleServices
            },
            selectedServices = dependencies.args.selectedServices,
        ),
        BookingChooseService.Effects.LoadServices
    ),
    { stateWithEffect(it, BookingChooseService.Effects.LoadServices) },
    BookingChooseService.Logic::update,
    dependencies,
    savedStateHandle,
) {

    override fun onViewCreated() {
        super.onViewCreated()
        dispatch(BookingChooseService.Msg.OnViewCreated)
    }
}
