package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

object CartLoadedInfoUpdate : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo {
        // Only cartLoaded changes; all other BookingInfo fields are copied as they are.
        return info.copy(cartLoaded = true)
    }
}
