/*
 * Wraps each GooglePayService.Result from upstream in a BookingConfirm.Msg.GooglePayResult, one
 * message per result and in the same order; the class is private to this file.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.squire.data.GooglePayService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ActivityResultMappedFlow(
    private val upstream: Flow<GooglePayService.Result>
) : Flow<BookingConfirm.Msg.GooglePayResult> {
    override suspend fun collect(collector: FlowCollector<BookingConfirm.Msg.GooglePayResult>) {
        upstream.collect {
            collector.emit(BookingConfirm.Msg.GooglePayResult(it))
        }
    }
}
