/*
 * Clears one appointment's chosen time, the any-barber info taken from that timeslot and the final
 * barber, leaving services, tip and primary barber untouched.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal object BookingFlowHandleTimeFlowOutput3 : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            timeInfo = null,
            anyBarberInfoFromSelectedTimeslot = null,
            finalBarberInfo = null,
        )
}
