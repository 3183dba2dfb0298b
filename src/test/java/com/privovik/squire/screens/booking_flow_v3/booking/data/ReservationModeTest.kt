/*
 * Builds booking orders of one barber and one haircut, each changed in a single argument, and
 * checks which reservation mode getReservationMode returns for each.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import com.privovik.common.Money
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.services.Service
import java.time.Duration
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule behind "pay in person" on the confirmation: one timed order, nothing prepaid-only, a barber who takes no-pay bookings. */
class ReservationModeTest {

    /**
     * The defaults give the one order that may be paid in person; each argument changes a single
     * condition, so every forbidden case differs from the allowed one in one field only.
     */
    private fun order(barberNoPay: Boolean = true, prepaidOnly: Boolean = false, orders: Int = 1): BookingOrderSelection {
        val usd = Currency.getInstance("USD")
        // Only the last constructor argument varies between cases; all the others stay the same
        // for every order.
        val barber = Barber("barber-4", 1, Name("Lena", "Park"), null, emptyList(), null, null, false, false, 0, 30, true, true, barberNoPay)
        val haircut = Service.DefaultService("svc-4", "Haircut", null, 0, emptyList(), null, prepaidOnly, usd, Money(usd, 4000), Duration.ofMinutes(30))
        val appt = BookingOrderSelection.ApptOrderSelection(services = listOf(haircut), finalBarberInfo = SelectedBarberInfo.WithBarber(barber))
        // List(orders) { appt } repeats the same selection, so orders = 2 gives two identical
        // appointments.
        return BookingOrderSelection(apptsInfo = BookingOrderSelection.ApptsInfo(List(orders) { appt }))
    }

    @Test
    fun payInPersonOnlyForOneNoPayOrderWithNothingPrepaid() {
        assertEquals(ReservationMode.ReservationWithoutPaymentInfo, order().getReservationMode())
        assertEquals(ReservationMode.ReservationForbidden, order(barberNoPay = false).getReservationMode())
        assertEquals(ReservationMode.ReservationForbidden, order(prepaidOnly = true).getReservationMode())
        // Two orders, each of which is allowed on its own, are still forbidden, so the count alone
        // decides this case.
        assertEquals(ReservationMode.ReservationForbidden, order(orders = 2).getReservationMode())
    }
}
