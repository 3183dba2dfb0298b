/*
 * Applies a transform to an appointment order of the selection through updateApptOrder.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.updateApptOrder

private fun BookingOrderSelection.copyWithCurrentAppointment(
    transform: BookingOrderSelection.ApptOrderSelection.() -> BookingOrderSelection.ApptOrderSelection,
): BookingOrderSelection {
    // Which appointment order is changed, and what happens when there is none, is decided inside
    // updateApptOrder.
    return this.updateApptOrder(transform)
}
