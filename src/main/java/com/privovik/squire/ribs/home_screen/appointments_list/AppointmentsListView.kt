package com.privovik.squire.ribs.home_screen.appointments_list

import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

interface AppointmentsListView : a_2, r_2<AppointmentsListView.Event>, e_2<AppointmentsListView.ViewModel> {

    /**
     * Items default to empty; loading and loaded must always be passed in.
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

    interface Factory : b_2<Nothing?, AppointmentsListView>
}
