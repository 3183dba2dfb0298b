/*
 * Folds the approval result from the agreement prompts into booking info, replacing its agreements
 * with a new BookingAgreements that keeps the config captured at construction.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal class BookingFlowHandleOnAgreementPromptsOutput2(
    private val agreements: BookingAgreements,
    private val output: BookingAgreementPrompts.Output,
) : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo {
        // The output must be ApproveResult; any other Output subtype makes this cast throw
        // ClassCastException.
        val result = (output as BookingAgreementPrompts.Output.ApproveResult).result
        val agreements2 = BookingAgreements(agreements.config, result)
        return info.copy(agreements = agreements2)
    }
}
