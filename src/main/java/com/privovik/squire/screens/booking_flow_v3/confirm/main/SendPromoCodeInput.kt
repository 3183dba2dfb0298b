/*
 * Passes a promo code input to the bookingPromoCodeInputs emitter held in deps; because the call
 * suspends, callers need a coroutine.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode

suspend fun sendPromoCodeInput(deps: BookingConfirm.Deps, input: BookingPromoCode.Input) {
    deps.bookingPromoCodeInputs.emit(input)
}
