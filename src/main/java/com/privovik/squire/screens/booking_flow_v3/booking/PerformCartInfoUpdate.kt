/*
 * Wraps a cart fetch in a cold Flow that emits a loading message and then the fetch outcome, both
 * tagged with the receiver selection.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.cart.CartInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BookingOrderSelection.performCartInfoUpdate(
    block: suspend () -> Try<CartInfo>
): Flow<BookingFlow.Msg> = flow {
    emit(BookingFlow.Msg.CartInfoIsLoading(this@performCartInfoUpdate))
    // block runs only on collection, after the loading message; a Try failure is still emitted,
    // but a thrown exception ends the flow.
    emit(BookingFlow.Msg.CartInfoResult(order = this@performCartInfoUpdate, result = block()))
}
