/*
 * Sets the barber chosen in the choose-barber flow as the primary barber of an appointment
 * selection, returning a copy with other fields kept.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow

internal class BarberFlowOutputSelectBarber(
        private val output: BookingChooseBarberFlow.Output
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection by { selection ->
    selection.copy(primaryBarberInfo = SelectedBarberInfo.WithBarber((output as BookingChooseBarberFlow.Output.OnBarberItemSelected).barber))
}
