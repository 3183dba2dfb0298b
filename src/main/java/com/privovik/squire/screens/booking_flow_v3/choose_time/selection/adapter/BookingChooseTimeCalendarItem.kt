/*
 * Describes the calendar row of the time-selection list: the days it shows, the picked date and
 * the widget's mode. Any two calendar items share one key, so picking another date updates the
 * same row instead of adding a new one.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarDay
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import com.privovik.squireui.list.decoration.gap.TopGap
import java.time.LocalDate

data class BookingChooseTimeCalendarItem(
    val days: Set<BookingChooseTimeCalendarDay>,
    val selectedDate: LocalDate,
    val calendarMode: BookingChooseTimeCalendarWidget.CalendarMode
) : SquireListItem, HasDecoration {

    /**
     * Declared in the class body, so the data class equals leaves it out, and two items that
     * differ only in decoration count as identical.
     */
    override var decoration: Decoration = TopGap(R.dimen.grid_0_75)

    override fun hasSameUniqueKey(item: SquireListItem): Boolean =
        item is BookingChooseTimeCalendarItem

    override fun isIdentical(item: SquireListItem): Boolean = this == item

}
