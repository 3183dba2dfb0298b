/*
 * Stores one custom tip as both the custom and the selected tip of one appointment's tip info.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo

internal class BookingFlowHandleOnTipSelected1(
    private val info: TipInfo,
    private val tip: Tip,
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    /**
     * The tip must be Tip.Custom, or the cast throws; tipInfo is rebuilt from the captured info,
     * not from the selection's own.
     */
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            tipInfo = info.copy(customTip = tip as Tip.Custom, selectedTip = tip),
        )
}
