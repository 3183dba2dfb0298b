/*
 * Records a waiting-list pick for one appointment: the day from the time flow output becomes a
 * WaitingList time, and an any-barber choice is kept beside it.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow

internal class BookingFlowHandleTimeFlowOutput12(
    private val barberInfo: SelectedBarberInfo,
    private val output: BookingChooseTimeFlow.Output,
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection {
        // as? yields null for every other SelectedBarberInfo subtype, which clears
        // anyBarberInfoFromSelectedTimeslot.
        val barberInfo2 = barberInfo as? SelectedBarberInfo.AnyBarber
        // The output must be WaitingListSelection, or the cast inside throws ClassCastException.
        return selection.copy(
            timeInfo = BookingOrderSelection.SelectedTimeInfo.WaitingList(
                (output as BookingChooseTimeFlow.Output.WaitingListSelection).day
            ),
            anyBarberInfoFromSelectedTimeslot = barberInfo2,
        )
    }
}
