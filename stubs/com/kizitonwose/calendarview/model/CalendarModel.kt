/*
 * Stand-in for kizitonwose CalendarView 1.x's model (com.kizitonwose.calendarview.model.*; not served): days, months
 * and the in-date / out-date styles.
 */
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

/** Which month a day cell belongs to, seen from the month that shows it. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Which months get the previous month's days before their first day. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }

/** How the last week (END_OF_ROW) or the whole six-row grid (END_OF_GRID) is filled with next month's days. */
enum class OutDateStyle { END_OF_ROW, END_OF_GRID, NONE }

enum class ScrollMode { CONTINUOUS, PAGED }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) : Comparable<CalendarDay>, Serializable {
    val day: Int get() = date.dayOfMonth

    override fun compareTo(other: CalendarDay): Int = date.compareTo(other.date)
}

/**
 * One page of the calendar: the weeks of yearMonth it shows. A month with more weeks than the maximum row count is
 * split into numberOfSameMonth pages, this being page indexInSameMonth.
 */
data class CalendarMonth(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>>,
    val indexInSameMonth: Int,
    val numberOfSameMonth: Int
) : Comparable<CalendarMonth>, Serializable {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue

    override fun compareTo(other: CalendarMonth): Int {
        val byMonth = yearMonth.compareTo(other.yearMonth)
        return if (byMonth == 0) indexInSameMonth.compareTo(other.indexInSameMonth) else byMonth
    }
}
