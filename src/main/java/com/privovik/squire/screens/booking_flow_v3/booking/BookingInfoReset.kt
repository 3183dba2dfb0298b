package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

object BookingInfoReset : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo {
        // Clears confirmation and price and marks the cart as loading again, leaving every other field untouched.
        return info.copy(orderConfirmed = false, priceInformation = null, cartInfoIsLoading = true)
    }
}
