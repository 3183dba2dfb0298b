/*
 * Selects a tip for one appointment and clears any custom tip; tipInfo is built from the captured
 * TipInfo, so the selection's existing tipInfo is replaced, not merged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo

internal class BookingFlowHandleOnTipSelected3(
    private val info: TipInfo,
    private val tip: Tip,
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            tipInfo = info.copy(customTip = null, selectedTip = tip),
        )
}
