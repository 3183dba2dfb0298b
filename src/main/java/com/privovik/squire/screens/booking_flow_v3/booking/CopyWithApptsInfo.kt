/*
 * Derives a new order selection from the flow state by transforming its appointments info.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

private fun BookingFlow.State.copyWithApptsInfo(
    transform: BookingOrderSelection.ApptsInfo.() ->  BookingOrderSelection.ApptsInfo
): BookingOrderSelection {
    // When apptsInfo is null the transform is skipped and the copy keeps null.
    return this.orderSelection.copy(
        apptsInfo = this.orderSelection.apptsInfo?.transform(),
    )
}
