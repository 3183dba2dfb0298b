/*
 * Builds the home appointments screen's view model from a starting Upd. That Upd holds a State
 * seeded with the argument's reservation code and a set of initial effects. Restore, update, deps
 * and the saved-state handle are then handed to EffektViewModel.
 */
package com.privovik.squire.screens.home.appointments

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.home.appointments.HomeAppointments.Deps
import com.privovik.squire.screens.home.appointments.HomeAppointments.Effects
import com.privovik.squire.screens.home.appointments.HomeAppointments.Msg
import com.privovik.squire.screens.home.appointments.HomeAppointments.State
import javax.inject.Inject

class HomeAppointmentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps,
) : EffektViewModel<State, Msg, Deps>(
    Upd(
        State(
            reservationCode = deps.args.reservationCode,
        ),
        buildSet {
            add(Effects.SubscribeToInputs)

            /**
             * A reservation is loaded only when the code is non-null and non-empty; an empty
             * string still goes into State but queues no LoadReservation.
             */
            deps.args.reservationCode
                ?.takeIf { it.isNotEmpty() }
                ?.let { reservationCode ->
                    add(Effects.LoadReservation(code = reservationCode))
                }
        },
    ),
    HomeAppointments::restore,
    HomeAppointments::update,
    deps,
    savedStateHandle,
)
