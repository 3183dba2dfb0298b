/*
 * Copies customer info and payment method from a successful confirmation output into booking info.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow

internal class ConfirmFlowOutputNewState(
        private val output: BookingConfirmFlow.Output
) : (BookingInfo) -> BookingInfo by { info ->
    info.copy(
        customerInfo = (output as BookingConfirmFlow.Output.ConfirmationSucceeded).customerInfo,
        paymentMethod = output.paymentMethod
             )
}
