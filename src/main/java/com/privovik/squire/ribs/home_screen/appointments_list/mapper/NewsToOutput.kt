/*
 * Turns feature news into outputs for the parent: a selected appointment passes on as
 * AppointmentSelected with the same appointment, and Close becomes the Close output. The when has
 * no else branch.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.mapper

import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsList
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature

internal object NewsToOutput : (AppointmentsListFeature.News) -> AppointmentsList.Output {
    override fun invoke(news: AppointmentsListFeature.News): AppointmentsList.Output =
        when (news) {
            is AppointmentsListFeature.News.SelectAppointment -> AppointmentsList.Output.AppointmentSelected(news.appointment)
            is AppointmentsListFeature.News.Close -> AppointmentsList.Output.Close
        }
}
