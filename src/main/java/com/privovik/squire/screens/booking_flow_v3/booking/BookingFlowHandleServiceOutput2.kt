/*
 * Resets one appointment's primary barber and chosen services to null, keeping every other field
 * of the copy unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal object BookingFlowHandleServiceOutput2 : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            primaryBarberInfo = null,
            services = null,
        )
}
