/*
 * Keeps the booking in step with the backend cart. updateCartInfo returns a flow that emits
 * loading and then the result of fetchCartInfo. That fetch updates the existing cart when the
 * selection has a cartId and creates a new one otherwise.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.cart.CartInfo
import com.privovik.squire.data.features.cart.toCartRequest
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import kotlinx.coroutines.flow.Flow

internal fun BookingFlow.Deps.updateCartInfo(info: BookingInfo): Flow<BookingFlow.Msg> {
    return info.orderSelection.performCartInfoUpdate { fetchCartInfo(info) }
}

private suspend fun BookingFlow.Deps.fetchCartInfo(info: BookingInfo): Try<CartInfo> {
    // Throws if the selection has no shop, so one must be set before this runs.
    val shop = info.orderSelection.shop!!
    val request = info.toCartRequest(currentCustomerV3Repository.currentCustomer()?.id, false)
    // The waiting-list flag comes only from the first appointment order, and defaults to false
    // when there is none.
    val waitingList = info.orderSelection.firstApptOrder?.waitingList ?: false
    // With no cartId the safe call yields null, and the second let creates a cart instead.
    return info.orderSelection.cartId
        ?.let { cartRepository.updateCart(shop, it, request, waitingList) }
        .let { it ?: cartRepository.createCart(shop, request, waitingList) }
}
