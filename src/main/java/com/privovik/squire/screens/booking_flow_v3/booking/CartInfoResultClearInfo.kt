/*
 * Drops the price information and clears the cart loading flag in one copy.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal object CartInfoResultClearInfo : (BookingInfo) -> BookingInfo by { info ->
    info.copy(priceInformation = null, cartInfoIsLoading = false)
}
