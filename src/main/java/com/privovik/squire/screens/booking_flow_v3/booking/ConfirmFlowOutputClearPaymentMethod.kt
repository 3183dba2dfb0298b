/*
 * Removes the chosen payment method from booking info, keeping all other fields.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal object ConfirmFlowOutputClearPaymentMethod : (BookingInfo) -> BookingInfo by { info ->
    info.copy(paymentMethod = null)
}
