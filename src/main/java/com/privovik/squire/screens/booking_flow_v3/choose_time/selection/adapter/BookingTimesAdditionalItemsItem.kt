/*
 * Row of extra actions for a date. Its flags choose whether the next-time and waiting-list buttons
 * appear and whether the waiting-list button is selected.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import java.time.LocalDate

data class BookingTimesAdditionalItemsItem(
    override var decoration: Decoration,
    val columns: Int,
    val date: LocalDate,
    val showNextTimeButton: Boolean,
    val showWaitingListButton: Boolean,
    val waitingListButtonSelected: Boolean,
) : SquireListItem, HasDecoration {

    /**
     * Every instance shares one key, so toggling a flag updates the existing row.
     */
    override fun hasSameUniqueKey(item: SquireListItem): Boolean {
        return item is BookingTimesAdditionalItemsItem
    }

    override fun isIdentical(item: SquireListItem): Boolean {
        return this == item
    }
}
