/*
 * Returns a copy of the selection with apptsInfo replaced wholesale by the argument, leaving the
 * receiver unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal fun BookingOrderSelection.copyAndDropLastAppointment(apptsInfo: BookingOrderSelection.ApptsInfo): BookingOrderSelection {
    return this.copy(apptsInfo = apptsInfo)
}
