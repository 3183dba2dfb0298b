/*
 * Placeholder barber row with no fields. All instances share one key, but == here compares
 * references, as the class is not a data class.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.squireui.list.SquireListItem

class BookingChooseBarberCellLoadingListItem : SquireListItem {
    override fun hasSameUniqueKey(item: SquireListItem): Boolean = item is BookingChooseBarberCellLoadingListItem

    override fun isIdentical(item: SquireListItem): Boolean = this == item
}
