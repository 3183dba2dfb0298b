/*
 * Translates each input to the appointments component into the matching feature wish, passing its
 * code, reservation data or visibility flag through unchanged.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.mapper

import com.privovik.squire.ribs.home_screen.main.appointments.Appointments
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature

internal object InputToWish : (Appointments.Input) -> AppointmentsFeature.Wish {

    /**
     * This when has no else branch, so adding an Input type causes a compile error until it is
     * mapped here.
     */
    override fun invoke(input: Appointments.Input): AppointmentsFeature.Wish =
            when (input) {
                is Appointments.Input.ReservationCode -> AppointmentsFeature.Wish.SetReservationCode(input.code)
                is Appointments.Input.Reservation -> AppointmentsFeature.Wish.SetReservation(input.data)
                is Appointments.Input.ViewVisible -> AppointmentsFeature.Wish.ViewVisible(input.visible)
            }
}
