package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

// The transform is applied to the state's order selection, not to the one held by the given info
private fun BookingFlow.State.copyWithOrderSelection(
    info: BookingInfo,
    transform: BookingOrderSelection.() -> BookingOrderSelection
): BookingInfo {
    // Any order selection already in the info is discarded and replaced.
    return info.copy(orderSelection = this.orderSelection.transform())
}
