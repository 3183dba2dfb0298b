/*
 * Defines the view contract: the view consumes ViewModels built from feature state and emits
 * Events as an observable source.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface AppointmentsListView : RibView, ObservableSource<AppointmentsListView.Event>, Consumer<AppointmentsListView.ViewModel> {

    /**
     * loading and isLoaded have no defaults, so every ViewModel must set both; items defaults to
     * an empty list.
     */
    data class ViewModel(
        val items: List<Item> = listOf(),
        val loading: Boolean,
        val isLoaded: Boolean
    )

    sealed class Event {
        object RefreshAppointments : Event()
        object Cancel : Event()
        data class AppointmentSelected(val appointment: Appointment) : Event()
    }

    interface Factory : ViewFactory<Nothing?, AppointmentsListView>
}
