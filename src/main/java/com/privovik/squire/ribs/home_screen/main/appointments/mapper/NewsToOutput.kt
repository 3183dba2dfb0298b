/*
 * Converts feature news into the outputs that the appointments component sends to its parent.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.mapper

import com.privovik.squire.ribs.home_screen.main.appointments.Appointments
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature

internal object NewsToOutput : (AppointmentsFeature.News) -> Appointments.Output {

    /**
     * Each News type maps to exactly one Output. LoadFailed, Book, BookAgain and ShowAppointment
     * copy their throwable, shop or appointment into the output, while Loaded and Refresh carry no
     * payload. ShowAppointment becomes OpenAppointment and Book becomes BookAppointment.
     */
    override fun invoke(news: AppointmentsFeature.News): Appointments.Output =
            when (news) {
                is AppointmentsFeature.News.Loaded -> Appointments.Output.Loaded
                is AppointmentsFeature.News.LoadFailed -> Appointments.Output.LoadFailed(news.throwable)
                is AppointmentsFeature.News.Book -> Appointments.Output.BookAppointment(news.shop)
                is AppointmentsFeature.News.BookAgain -> Appointments.Output.BookAgain(news.appointment)
                is AppointmentsFeature.News.ShowAppointment -> Appointments.Output.OpenAppointment(news.appointment)
                is AppointmentsFeature.News.Refresh -> Appointments.Output.Refresh
            }

}
