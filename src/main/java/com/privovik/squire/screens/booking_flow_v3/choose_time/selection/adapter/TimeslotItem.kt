/*
 * Pairs a timeslot with its day for the inner grid. Its id comes only from the slot's time string,
 * so the date plays no part in item matching.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import java.time.LocalDate

internal data class TimeslotItem(
    val date: LocalDate,
    val timeslot: BookingChooseTimeTimeslotsGridWorkingItem.Timeslot
) : SquireUniqueListItem() {
    private val stableId by lazy { timeslot.time.toString() }
    override val id: String
        get() = stableId
}
