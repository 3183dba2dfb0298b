/*
 * Placeholder grid shown while the timeslots of one appointment load, sized by columns and rows.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.list.decoration.gap.TopGap

data class BookingChooseTimeTimeslotsGridLoadingItem(
    val apptIndex: Int,
    val columns: Int,
    val rows: Int,
    override var decorations: List<Decoration> = listOf(
        TopGap.TIMESLOTS_GRID_LOADING,
    )
) : SquireListItem, HasDecorations {

    // As the group-appointment list builds it: the grid's span count and the rows of placeholders per appointment.
    constructor(
        decorations: List<Decoration>,
        apptIndex: Int,
        gridSpanCount: Int,
        timeslotsCountPerApp: Int
    ) : this(apptIndex, gridSpanCount, timeslotsCountPerApp, decorations)

    /**
     * Keyed by apptIndex, so each appointment's placeholder is tracked separately. A change in
     * columns or rows only makes the item non-identical.
     */
    override fun hasSameUniqueKey(item: SquireListItem): Boolean {
        return item is BookingChooseTimeTimeslotsGridLoadingItem
                && item.apptIndex == this.apptIndex
    }

    override fun isIdentical(item: SquireListItem): Boolean = this == item
}
