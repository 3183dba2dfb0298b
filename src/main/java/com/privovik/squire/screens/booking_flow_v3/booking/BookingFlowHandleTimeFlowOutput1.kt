/*
 * Drops the order confirmation, returning booking info with orderConfirmed false and all else
 * unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal object BookingFlowHandleTimeFlowOutput1 : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo =
        info.copy(orderConfirmed = false)
}
