/*
 * Marks booking info as waiting for cart info by setting its loading flag.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal object CartInfoIsLoadingSetLoading : (BookingInfo) -> BookingInfo by { info ->
    info.copy(cartInfoIsLoading = true)
}
