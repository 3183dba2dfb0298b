/*
 * Builds the list view model from feature state by putting section headers between one item per
 * appointment, and copies the loading flags unchanged. Headers are placed by comparing each start
 * time with a single current time taken once per call, so upcoming appointments are expected to
 * come before past ones in the state list.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.mapper

import com.privovik.common.utils.DateUtils
import com.privovik.resources.Text
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListView
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature


import java.util.Date

internal object StateToViewModel : (AppointmentsListFeature.State) -> AppointmentsListView.ViewModel {
    override fun invoke(state: AppointmentsListFeature.State): AppointmentsListView.ViewModel {
        val items = mutableListOf<Item>()
        val now = Date()
        val appointments = state.appointments
        // Upcoming appears only when the first appointment starts at or after now; an empty list
        // gets no headers and no items.
        if (appointments.isNotEmpty() && appointments[0].dateTime >= now) {
            items += Item.Header("Upcoming")
        }

        var foundPast = false
        // Past goes once, before the first appointment earlier than now; starts at now+2h, now-1d
        // and now-3d give Upcoming, item, Past, item, item.
        appointments.forEach { appointment ->
            if (!foundPast && appointment.dateTime < now) {
                items += Item.Header("Past")
                foundPast = true
            }

            val barber = appointment.barber
            // A space plus the first character of the last name, or empty when the barber or last
            // name is missing or empty.
            val lastInitial =
                barber?.lastName?.takeIf { it.isNotEmpty() }?.let { " " + it.subSequence(0, 1) }
                    ?: ""
            // Service " Haircut " with barber John Smith gives "Haircut with John S."; missing
            // parts become empty, so " with ." can occur.
            val title = appointment.appointmentService?.firstOrNull()?.name?.trim().orEmpty().plus(" with ")
                .plus(barber?.firstName.orEmpty())
                .plus(lastInitial)
                .plus(".")

            // Cancelled appointments show a plain label; others show start and end times in the
            // shop timezone, which is null when there is no shop.
            val subtitle = if (appointment.isCancelled) {
                Text.PlainText("Cancelled")
            } else {
                Text.ConcatenatedText(
                    texts = listOf(
                        DateUtils.getTemporalText(
                            appointment.shop?.timezone,
                            appointment.dateTime
                        ),
                        Text.PlainText(" - "),
                        DateUtils.getTimeText(appointment.shop?.timezone, appointment.endTime)
                    )
                )
            }

            items += Item.AppointmentItem(
                title = title,
                time = subtitle,
                isCancelled = appointment.isCancelled,
                appointment = appointment
            )
        }

        return AppointmentsListView.ViewModel(
            items = items,
            loading = state.loading,
            isLoaded = state.isLoaded
        )
    }
}
