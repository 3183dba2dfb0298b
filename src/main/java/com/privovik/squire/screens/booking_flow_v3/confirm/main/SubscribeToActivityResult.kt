package com.privovik.squire.screens.booking_flow_v3.confirm.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

// Results that the payment sheet cannot read are dropped before they become messages.
internal fun subscribeToActivityResult(deps: BookingConfirm.Deps): Flow<BookingConfirm.Msg> {
    // The payment sheet returns null for activity results it cannot read, so mapNotNull drops them
    // and only readable outcomes reach the update loop.
    return deps.activityResult.resultEventsShared
        .let { results -> ActivityResultMapNotNullFlow(results, deps) }
        .map { paymentResult -> BookingConfirm.Msg.GooglePayResult(paymentResult) }
}
