/*
 * Builds booking info from the current flow state for a payment method supplied when the function
 * is invoked, taking customer info from the confirm output.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow

internal class ConfirmFlowOutputBookingInfoLce(
        private val state: BookingFlow.State,
        private val output: BookingConfirmFlow.Output
) : (PaymentMethod) -> BookingInfo by { paymentMethod ->
    state.bookingInfo.copy(
        customerInfo = (output as BookingConfirmFlow.Output.ConfirmationInProgressWithNewPaymentMethod).customerInfo,
        paymentMethod = paymentMethod
                          )
}
