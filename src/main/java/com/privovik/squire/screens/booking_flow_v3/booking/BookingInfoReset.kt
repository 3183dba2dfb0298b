package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

object BookingInfoReset : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo {
        // Clears confirmation, price and cart state together, leaving every other field untouched.
        return info.copy(orderConfirmed = false, priceInformation = null, cartLoaded = false)
    }
}
