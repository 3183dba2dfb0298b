/*
 * Turns a barber-and-time pick into a timeslot for one appointment, reading the shop's zone from
 * the booking selection captured at construction, not from the appointment passed in.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.common.time.ShopDateTime
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import java.time.ZonedDateTime

internal class BookingFlowHandleTimeFlowOutput9(
    private val barberInfo: SelectedBarberInfo,
    private val output: BookingChooseTimeFlow.Output,
    private val selection: BookingOrderSelection,
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection {
        val barberInfo2 = barberInfo as? SelectedBarberInfo.AnyBarber
        // Output must be BarberAndTimeSelected, and the captured selection needs a shop, or shop!!
        // throws NullPointerException.
        val dateTime = (output as BookingChooseTimeFlow.Output.BarberAndTimeSelected).dateTime
        // The selected local time is interpreted in the shop's time zone.
        val timeZone = this.selection.shop!!.zoneId
        // A local time inside a daylight-saving gap is moved forward by the gap length.
        val zonedDateTime = ZonedDateTime.of(dateTime, timeZone)
        val timeSlot = BookingOrderSelection.SelectedTimeInfo.TimeSlot(ShopDateTime(zonedDateTime))
        return selection.copy(timeInfo = timeSlot, anyBarberInfoFromSelectedTimeslot = barberInfo2)
    }
}
