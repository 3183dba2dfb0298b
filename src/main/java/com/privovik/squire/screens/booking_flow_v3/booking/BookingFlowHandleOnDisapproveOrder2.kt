/*
 * Marks booking info as not confirmed by copying it with orderConfirmed false and nothing else
 * changed.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal object BookingFlowHandleOnDisapproveOrder2 : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo =
        info.copy(orderConfirmed = false)
}
