/*
 * Placeholder row with no fields. All instances share one key, but isIdentical uses ==, which is
 * reference equality for this non-data class.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.squireui.list.SquireListItem

class BookingChooseBarberAnyLoadingListItem : SquireListItem {
    override fun hasSameUniqueKey(item: SquireListItem): Boolean = item is BookingChooseBarberAnyLoadingListItem

    override fun isIdentical(item: SquireListItem): Boolean = this == item
}
