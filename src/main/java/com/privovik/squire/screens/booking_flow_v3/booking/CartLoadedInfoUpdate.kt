package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

object CartLoadedInfoUpdate : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo {
        // Only the loading flag changes; all other BookingInfo fields are copied as they are.
        return info.copy(cartInfoIsLoading = false)
    }
}
