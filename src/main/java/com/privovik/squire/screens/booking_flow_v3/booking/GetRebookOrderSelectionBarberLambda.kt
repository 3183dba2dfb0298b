/*
 * Rebooking helper that returns a copy of an appointment order selection with its primary barber
 * set to the given barber; all other fields carry over unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo

internal fun BookingOrderSelection.ApptOrderSelection.getRebookOrderSelectionBarber(barber: Barber): BookingOrderSelection.ApptOrderSelection {
    return copy(
        primaryBarberInfo = SelectedBarberInfo.WithBarber(
            barber =  barber,
        ),
    )
}
