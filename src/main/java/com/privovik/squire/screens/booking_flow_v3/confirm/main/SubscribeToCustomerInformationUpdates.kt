/*
 * Turns each customer emitted by the repository's customerFlow into a CustomerResult message.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits exactly when customerFlow emits, and ends or fails with it.
 */
internal fun subscribeToCustomerInformationUpdates(deps: BookingConfirm.Deps): Flow<BookingConfirm.Msg> {
    return deps.currentCustomerV3Repository
        .customerFlow
        .map { customer ->
            BookingConfirm.Msg.CustomerResult(customer)
        }
}
