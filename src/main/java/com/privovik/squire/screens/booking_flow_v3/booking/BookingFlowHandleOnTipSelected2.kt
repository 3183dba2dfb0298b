/*
 * Clears the tip choice for one appointment, setting both customTip and selectedTip to null in a
 * copy of the captured TipInfo, not the selection's current one.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo

internal class BookingFlowHandleOnTipSelected2(
    private val info: TipInfo,
) : (BookingOrderSelection.ApptOrderSelection) -> BookingOrderSelection.ApptOrderSelection {
    override fun invoke(selection: BookingOrderSelection.ApptOrderSelection): BookingOrderSelection.ApptOrderSelection =
        selection.copy(
            tipInfo = info.copy(customTip = null, selectedTip = null),
        )
}
