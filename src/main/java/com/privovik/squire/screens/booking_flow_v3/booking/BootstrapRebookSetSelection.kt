/*
 * Replaces the whole order selection of booking info with the selection given at construction; all
 * other fields are copied unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal class BootstrapRebookSetSelection(
        private val selection: BookingOrderSelection
) : (BookingInfo) -> BookingInfo by { bookingInfo ->
    bookingInfo.copy(orderSelection = selection)
}
