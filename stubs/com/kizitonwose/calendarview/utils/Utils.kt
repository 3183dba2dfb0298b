/*
 * Stand-in for kizitonwose CalendarView 1.x's helpers (com.kizitonwose.calendarview.utils.*; not served).
 */
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

/** A day cell's size; Int.MIN_VALUE as width takes a seventh of the calendar's width, as height makes it square. */
data class Size(val width: Int, val height: Int)

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)
