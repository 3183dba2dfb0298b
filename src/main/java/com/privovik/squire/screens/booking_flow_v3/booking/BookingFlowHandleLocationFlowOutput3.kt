/*
 * Clears the cart id, shop and appointments info from a booking selection, returning a copy with
 * every other field kept.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal object BookingFlowHandleLocationFlowOutput3 : (BookingOrderSelection) -> BookingOrderSelection {
    override fun invoke(selection: BookingOrderSelection): BookingOrderSelection =
        selection.copy(
            cartId = null,
            shop = null,
            apptsInfo = null,
        )
}
