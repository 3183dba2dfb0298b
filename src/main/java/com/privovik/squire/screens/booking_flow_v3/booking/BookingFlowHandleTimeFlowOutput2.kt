/*
 * Removes any promo code and gift card from the booking selection, returning a copy with those two
 * fields null.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal object BookingFlowHandleTimeFlowOutput2 : (BookingOrderSelection) -> BookingOrderSelection {
    override fun invoke(selection: BookingOrderSelection): BookingOrderSelection =
        selection.copy(promoCode = null, giftCard = null)
}
