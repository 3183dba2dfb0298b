/*
 * Holds the loaded grid of times for one date. Each Timeslot carries its display pieces (icon,
 * text, border, images) and whether it can be booked. All grid items share one key, so a list is
 * expected to hold one grid. Any change to the date, columns, slots or decorations makes two items
 * non-identical.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.list.decoration.gap.TopGap
import java.time.LocalDate
import java.time.LocalTime

data class BookingChooseTimeTimeslotsGridWorkingItem(
    val columns: Int,
    val date: LocalDate,
    val timeslots: List<Timeslot>,
    override var decorations: List<Decoration> = listOf(
        TopGap.TIMESLOTS_GRID,
    )
) : SquireListItem, HasDecorations {

    // As the group-appointment list builds it: the grid's span count and its times in chunks, shown as one grid.
    constructor(
        date: LocalDate,
        gridSpanCount: Int,
        timeslots: List<List<Timeslot>>,
        decorations: List<Decoration>
    ) : this(gridSpanCount, date, timeslots.flatten(), decorations)

    data class Timeslot(
        val time: LocalTime,
        val dayIcon: Image,
        val timeText: Text,
        val border: Border,
        val backgroundImage: Image?,
        val foregroundImage: Image,
        val isAvailable: Boolean,
    ) {
        // As the single-appointment list builds it: the tinted day-part icon (background), the time text, the
        // ripple drawn over the cell and the selection fill under it.
        constructor(
            isAvailable: Boolean,
            time: LocalTime,
            background: Image,
            text: Text,
            border: Border,
            ripple: Image,
            selection: Image?
        ) : this(time, background, text, border, selection, ripple, isAvailable)

        // As the group-appointment list builds it: the tinted icon, the time text, the ripple (selectedBackground) and
        // the fill under the cell (background).
        constructor(
            time: LocalTime,
            available: Boolean,
            icon: Image,
            text: Text,
            border: Border,
            selectedBackground: Image,
            background: Image?
        ) : this(time, icon, text, border, background, selectedBackground, available)

        /**
         * Sealed, so a renderer can branch over every case: the disabled style, or a colored
         * border without animation.
         */
        sealed class Border {
            object Disabled : Border()
            data class EnabledNoAnimation(val color: Color) : Border()
        }
    }

    override fun hasSameUniqueKey(item: SquireListItem): Boolean {
        return item is BookingChooseTimeTimeslotsGridWorkingItem
    }

    override fun isIdentical(item: SquireListItem): Boolean {
        return this == item
    }
}
