/*
 * Stand-in for kizitonwose CalendarView 1.x's month generation (com.kizitonwose.calendarview.model; not served):
 * lays the days from startMonth to endMonth out in weeks starting on firstDayOfWeek and cuts them into pages of at
 * most maxRowCount weeks, within each month (hasBoundaries) or across months.
 */
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

internal class MonthConfig(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    val inDateStyle: InDateStyle,
    val outDateStyle: OutDateStyle,
    val maxRowCount: Int,
    val hasBoundaries: Boolean
) {
    /**
     * Every month page is built here, in the constructor, and nothing can stop the work once it
     * starts. The library's MonthConfig also takes a coroutine Job and stops generating months
     * once that job is no longer active.
     */
    val months: List<CalendarMonth> = if (hasBoundaries) boundedMonths() else unboundedMonths()

    /** Days before the first day of the week that holds `date`, counted back from it. */
    private fun daysIntoWeek(date: LocalDate): Int = (date.dayOfWeek.value - firstDayOfWeek.value + 7) % 7

    private fun weeksOf(days: List<CalendarDay>): MutableList<MutableList<CalendarDay>> {
        val weeks = mutableListOf<MutableList<CalendarDay>>()
        for (day in days) {
            if (weeks.isEmpty() || daysIntoWeek(day.date) == 0) weeks.add(mutableListOf())
            weeks.last().add(day)
        }
        return weeks
    }

    private fun monthDays(month: YearMonth): List<CalendarDay> =
        (1..month.lengthOfMonth()).map { CalendarDay(month.atDay(it), DayOwner.THIS_MONTH) }

    private fun addInDates(weeks: MutableList<MutableList<CalendarDay>>) {
        val first = weeks.first()
        val firstDate = first.first().date
        val missing = daysIntoWeek(firstDate)
        for (i in 1..missing) first.add(0, CalendarDay(firstDate.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH))
    }

    private fun addOutDates(weeks: MutableList<MutableList<CalendarDay>>, rowTarget: Int) {
        if (outDateStyle == OutDateStyle.NONE) return
        var last = weeks.last()
        var next = last.last().date.plusDays(1)
        while (last.size < 7) {
            last.add(CalendarDay(next, DayOwner.NEXT_MONTH))
            next = next.plusDays(1)
        }
        if (outDateStyle == OutDateStyle.END_OF_GRID) {
            while (weeks.size < rowTarget) {
                last = MutableList(7) { CalendarDay(next.plusDays(it.toLong()), DayOwner.NEXT_MONTH) }
                next = next.plusDays(7)
                weeks.add(last)
            }
        }
    }

    private fun boundedMonths(): List<CalendarMonth> {
        val result = mutableListOf<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            val weeks = weeksOf(monthDays(month))
            if (inDateStyle == InDateStyle.ALL_MONTHS || (inDateStyle == InDateStyle.FIRST_MONTH && month == startMonth)) {
                addInDates(weeks)
            }
            addOutDates(weeks, 6)
            val pages = weeks.chunked(maxRowCount)
            pages.forEachIndexed { index, page -> result.add(CalendarMonth(month, page, index, pages.size)) }
            month = month.plusMonths(1)
        }
        return result
    }

    private fun unboundedMonths(): List<CalendarMonth> {
        val days = mutableListOf<CalendarDay>()
        var month = startMonth
        while (month <= endMonth) {
            days.addAll(monthDays(month))
            month = month.plusMonths(1)
        }
        val weeks = weeksOf(days)
        if (inDateStyle != InDateStyle.NONE) addInDates(weeks)
        val pages = weeks.chunked(maxRowCount).map { it.toMutableList() }
        val lastPage = pages.last()
        addOutDates(lastPage, maxRowCount)
        val result = mutableListOf<CalendarMonth>()
        pages.groupBy { page -> page.flatten().first { it.owner == DayOwner.THIS_MONTH }.date.let { YearMonth.from(it) } }
            .forEach { (yearMonth, samePages) ->
                samePages.forEachIndexed { index, page -> result.add(CalendarMonth(yearMonth, page, index, samePages.size)) }
            }
        return result
    }
}
