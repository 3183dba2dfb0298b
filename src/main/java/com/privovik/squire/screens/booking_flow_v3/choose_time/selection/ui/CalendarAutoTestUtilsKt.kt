/*
 * Copies each field of a day's auto-test info onto the day cell as view tags keyed by resource
 * ids. Test code can then read a cell's day, today and selection flags, availability and range
 * state from the tags.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.widgets.DayCell
import com.privovik.squireui.widgets.calendar.DayAutoTestInfoItem

fun DayCell.applyAutoTestInfo(dayAutoTestInfoItem: DayAutoTestInfoItem) {
    setTag(R.id.auto_test_calendar_day_of_month, dayAutoTestInfoItem.dayOfMonth)
    setTag(R.id.auto_test_calendar_is_today, dayAutoTestInfoItem.isToday)
    setTag(R.id.auto_test_calendar_is_selected, dayAutoTestInfoItem.isSelected)
    setTag(R.id.auto_test_calendar_availability, dayAutoTestInfoItem.availability)
    setTag(R.id.auto_test_calendar_is_day_off, dayAutoTestInfoItem.isDayOff)
    setTag(R.id.auto_test_calendar_is_outside_booking_range, dayAutoTestInfoItem.isOutsideBookingRange)
}
