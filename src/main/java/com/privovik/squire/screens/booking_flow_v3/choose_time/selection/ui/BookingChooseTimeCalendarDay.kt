/*
 * Models each calendar day as one of three kinds, all keyed by date: a workday carrying an
 * availability value, a day off, or a day outside the bookable range.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import java.time.LocalDate

sealed class BookingChooseTimeCalendarDay(open val date: LocalDate) {
    data class WorkdayDay(override val date: LocalDate, val availability: Double) : BookingChooseTimeCalendarDay(date)

    data class DayOffDay(override val date: LocalDate) : BookingChooseTimeCalendarDay(date)

    data class OutsideBookRangeDay(override val date: LocalDate) : BookingChooseTimeCalendarDay(date)
}
