/*
 * Applies a barber change from the time flow: the new barber becomes the primary one, and final
 * and timeslot-derived barber info are cleared.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow

internal class BookingFlowHandleTimeFlowOutput5(
    private val output: BookingChooseTimeFlow.Output
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    /**
     * Only a BarberChanged output is accepted; other outputs make the cast below throw
     * ClassCastException.
     */
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            primaryBarberInfo = (output as BookingChooseTimeFlow.Output.BarberChanged).barberInfo,
            finalBarberInfo = null,
            anyBarberInfoFromSelectedTimeslot = null,
        )
}
