/*
 * Wraps the screen's day-click callback and drops taps while the widget's currentAnimator is
 * non-null; once AnimationClearListener nulls it, taps pass through again.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.squireui.widgets.calendar.DayItem
import java.time.LocalDate

internal class DayClickListener(
    private val widget: BookingChooseTimeCalendarWidget,
    private val dayPredicate: (LocalDate, DayItem) -> Unit,
) : (LocalDate, DayItem) -> Unit {

    override operator fun invoke(date: LocalDate, day: DayItem) {
        if (widget.currentAnimator == null) {
            dayPredicate(date, day)
        }
    }
}
