/*
 * Returns a copy of an appointment order selection with its whole service list replaced; an empty
 * list clears the services, and the receiver stays untouched.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.data.features.services.Service as SelectedServiceInfo

/**
 * Service is imported under the alias SelectedServiceInfo.
 */
internal fun BookingOrderSelection.ApptOrderSelection.getRebookOrderSelectionServices2(services: List<SelectedServiceInfo>): BookingOrderSelection.ApptOrderSelection {
    return copy(
        services =  services,
    )
}
