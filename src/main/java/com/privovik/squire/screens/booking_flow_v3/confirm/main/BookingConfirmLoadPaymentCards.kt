/*
 * Turns the repository's stream of payment cards for one customer into a stream of screen
 * messages, wrapping each emitted value in a PaymentCardsResult unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Msg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal suspend fun BookingConfirm.Deps.loadPaymentCards(customerId: String): Flow<Msg> =
    customersRepository
        .getPaymentCards(customerId)
        .map { Msg.PaymentCardsResult(it) }
