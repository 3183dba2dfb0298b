/*
 * Resets the primary barber of an appointment selection to the any-barber choice, copying every
 * other field of the selection unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo

internal object BarberFlowOutputClearBarber : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection by { selection ->
    selection.copy(primaryBarberInfo = SelectedBarberInfo.AnyBarber())
}
