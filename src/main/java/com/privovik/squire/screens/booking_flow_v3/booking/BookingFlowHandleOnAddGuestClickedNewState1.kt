/*
 * Appends one default-constructed appointment order to the end of the appointments list, building
 * a new ApptsInfo from the longer list instead of changing the one passed in.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal object BookingFlowHandleOnAddGuestClickedNewState1 : (BookingOrderSelection.ApptsInfo) -> BookingOrderSelection.ApptsInfo {
    override fun invoke(info: BookingOrderSelection.ApptsInfo): BookingOrderSelection.ApptsInfo =
        BookingOrderSelection.ApptsInfo(info.apptsOrders + BookingOrderSelection.ApptOrderSelection())
}
