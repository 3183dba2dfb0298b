/*
 * Builds the view model from feature state, copying each field one to one except the appointment
 * list.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.mapper

import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature

internal object StateToViewModel : (AppointmentsFeature.State) -> AppointmentsView.ViewModel {

    override fun invoke(state: AppointmentsFeature.State): AppointmentsView.ViewModel =
            AppointmentsView.ViewModel(
                    processing = state.processing,
                    stateMessage = state.stateMessage,
                    statusMessage = state.statusMessage,
                    state = state.state,
                    appointments = state.appointments.filter { !it.isCancelled },
                    viewVisible = state.viewVisible
            )
}
