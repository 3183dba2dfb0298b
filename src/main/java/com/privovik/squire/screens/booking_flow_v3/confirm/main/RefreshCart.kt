/*
 * Updates the cart from the current booking selection and wraps the outcome in a BookingInfoResult
 * message, optionally padding the call so it lasts at least 1500 ms.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import android.os.SystemClock
import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.match
import com.privovik.squire.data.features.cart.toCartRequest
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import kotlinx.coroutines.delay

suspend fun refreshCart(
    info: BookingInfo,
    withDelay: Boolean,
    deps: BookingConfirm.Deps
): BookingConfirm.Msg.BookingInfoResult {
    val startTime = SystemClock.elapsedRealtime()
    val order = info.orderSelection
    // On success, only priceInformation is taken from the response and copied into info; a failure
    // passes through as it is. ignoreBreakdownPrice is false when there is no first appointment
    // order.
    val result = deps.cartRepository.updateCart(
        shop = order.shop!!,
        cartId = order.cartId!!,
        request = info.toCartRequest(deps.currentCustomerV3Repository.currentCustomer()?.id, false),
        ignoreBreakdownPrice = order.firstApptOrder?.waitingList ?: false
    ).match({ Try.Success(info.copy(priceInformation = it.priceInformation)) }, { Try.Failure(it) })
    if (withDelay) {
        val now = SystemClock.elapsedRealtime()
        val timeElapsed = now - startTime
        // For example, a 400 ms update waits another 1100 ms. An update longer than 1500 ms gives
        // a negative delay, and delay returns at once.
        val delay = 1500L - timeElapsed
        delay(delay)
    }
    return BookingConfirm.Msg.BookingInfoResult(result)
}
