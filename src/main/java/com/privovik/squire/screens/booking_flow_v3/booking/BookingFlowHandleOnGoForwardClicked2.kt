/*
 * Confirms the order and swaps in the given agreement prompt states, keeping the other booking
 * info fields.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal class BookingFlowHandleOnGoForwardClicked2(
    private val agreementList: List<com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState>,
) : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo =
        info.copy(
            orderConfirmed = true,
            agreements = info.agreements?.run {
                // When info has no agreements, run is skipped and agreements stay null; otherwise
                // the existing config is paired with agreementList.
                BookingAgreements(config, agreementList)
            },
        )
}
