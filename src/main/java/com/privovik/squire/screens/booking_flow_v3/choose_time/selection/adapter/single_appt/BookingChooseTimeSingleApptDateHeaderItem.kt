/*
 * Defines the single-appointment date header row, with nullable date and description texts and a
 * TopGap.default decoration; any two such headers share one list key.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.single_appt

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import com.privovik.squireui.list.decoration.gap.TopGap

internal data class BookingChooseTimeSingleApptDateHeaderItem(
    val dateText: Text?,
    val descriptionText: Text?
): SquireListItem, HasDecoration {

    override var decoration: Decoration = TopGap.default

    override fun hasSameUniqueKey(item: SquireListItem): Boolean = item is BookingChooseTimeSingleApptDateHeaderItem

    /**
     * Decoration is declared in the body, so equality compares only the two texts.
     */
    override fun isIdentical(item: SquireListItem): Boolean = this == item
}
