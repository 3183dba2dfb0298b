/*
 * Writes the services chosen on the service screen into one appointment selection, replacing any
 * earlier choice.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService

internal class BookingFlowHandleServiceOutput4(
    private val output: BookingChooseService.Output,
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    /**
     * Only a ServicesSelected output is accepted; any other BookingChooseService.Output makes the
     * cast below throw ClassCastException.
     */
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            services = (output as BookingChooseService.Output.ServicesSelected).selectedServices,
        )
}
