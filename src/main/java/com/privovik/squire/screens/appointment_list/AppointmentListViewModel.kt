/*
 * Wires the appointment list screen into EffektViewModel. The screen starts in a blocking loading
 * state paired with a LoadAppointments effect, and AppointmentList's restore and update functions,
 * deps and savedStateHandle are passed to the base class.
 */
package com.privovik.squire.screens.appointment_list

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.stateWithEffect
import javax.inject.Inject

class AppointmentListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: AppointmentList.Deps
) :
    EffektViewModel<AppointmentList.State, AppointmentList.Msg, AppointmentList.Deps>(
        stateWithEffect(
            AppointmentList.State(AppointmentList.State.Loading.BLOCKING),
            AppointmentList.Effects.LoadAppointments
        ),
        AppointmentList::restore,
        AppointmentList::update,
        deps,
        savedStateHandle
    )
