/*
 * Declares the appointments view contract, which emits user events and consumes view models.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import com.privovik.resources.Text
import com.privovik.squire.data.migration.Appointment
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory

interface AppointmentsView : RibView, ObservableSource<AppointmentsView.Event>, Consumer<AppointmentsView.ViewModel> {

    /**
     * User actions emitted by the view, which the interactor maps to feature wishes, analytics and
     * its listener.
     */
    sealed class Event {
        data class AppointmentClicked(val appointment: Appointment) : Event()
        data class ActionButtonClicked(val appointment: Appointment) : Event()
        data class ViewAppointments(val appointments: List<Appointment>) : Event()
        object Refresh : Event()
        object BookButtonClicked : Event()
    }

    /**
     * Has no dependency, so builders pass null.
     */
    interface Factory : ViewFactory<Nothing?, AppointmentsView>

    /**
     * Screen state rendered by the view, built from feature state by StateToViewModel.
     */
    data class ViewModel(
            val processing: Boolean,
            val stateMessage: String,
            val statusMessage: Text,
            val state: String,
            val appointments: List<Appointment>,
            val viewVisible: Boolean
    )

}
