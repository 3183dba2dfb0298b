/*
 * Wipes one appointment's time choice together with the timeslot's any-barber info and the final
 * barber, giving the same result as BookingFlowHandleTimeFlowOutput3.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal object BookingFlowHandleTimeFlowOutput6 : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            timeInfo = null,
            anyBarberInfoFromSelectedTimeslot = null,
            finalBarberInfo = null,
        )
}
