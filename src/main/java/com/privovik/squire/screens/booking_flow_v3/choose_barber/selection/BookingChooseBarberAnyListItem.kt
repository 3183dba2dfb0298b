/*
 * Marks the row for any barber. Every instance shares one key with others of this type and is
 * identical only when selected matches.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.squireui.list.SquireListItem

data class BookingChooseBarberAnyListItem(
    val selected: Boolean,
) : SquireListItem {
    override fun hasSameUniqueKey(item: SquireListItem): Boolean = item is BookingChooseBarberAnyListItem

    override fun isIdentical(item: SquireListItem): Boolean = this == item
}
