/*
 * Builds the list delegate that shows the booking time picker's calendar widget, which switches
 * between a month grid and a seven-day week strip. When the holder is created, the widget is wired
 * once: arrow labels send clicks to onArrowClick, and day items send their date to onDateSelected.
 * On each bind, the item's mode, selected date and day set are compared with the values the widget
 * kept from the previous bind. Only the changed parts are redone: the range is set up again when
 * the mode changes, the calendar scrolls when the date changes, and days are refreshed when the
 * day set changes.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squire.databinding.ItemBookingChooseTimeCalendarBinding
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarDay
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.LabelArrowItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.MonthDayItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.WeekDayItem
import com.privovik.squireui.widgets.calendar.delegates.LabelDayItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The callbacks are attached when the holder is created, so they stay the same for every item
 * later bound to that holder.
 */
fun bookingChooseTimeCalendarItemDelegate(
    listener: BookingChooseTimeCalendarWidget.OnCalendarListener,
    shopTimeZone: ZoneId,
    onArrowClick: () -> Unit,
    onDateSelected: (LocalDate) -> Unit
) = adapterDelegateViewBinding<BookingChooseTimeCalendarItem, Any, ItemBookingChooseTimeCalendarBinding>(
    { inflater, root -> ItemBookingChooseTimeCalendarBinding.inflate(inflater, root, false) }
) {

    binding.root.onCalendarListener = listener
    binding.root.isNestedScrollingEnabled = false
    // A clicked item that matches none of these types is ignored.
    binding.root.setDayBinder(shopTimeZone = shopTimeZone) { date, item ->
        when (item) {
            is LabelArrowItem -> onArrowClick.invoke()
            is LabelDayItem -> onDateSelected.invoke(date)
            is WeekDayItem -> onDateSelected.invoke(date)
            is MonthDayItem -> onDateSelected.invoke(date)
        }
    }
    bind {
        with(binding.root) {
            val newDays: Set<BookingChooseTimeCalendarDay> = item.days
            val newDate: LocalDate = item.selectedDate
            val newMode: BookingChooseTimeCalendarWidget.CalendarMode = item.calendarMode
            val oldMode: BookingChooseTimeCalendarWidget.CalendarMode? = calendarMode
            val weekCalendar: CalendarView = weekCalendarView
            val monthCalendar: CalendarView = monthCalendarView

            // A new mode sets up the calendar range for the next 12 months
            if ((oldMode == null || oldMode != newMode)) {
                // The mode is stored first, so a later bind with an equal mode skips this setup.
                // The range runs from the current month in the widget's shopZoneId to the month
                // twelve months later, for example March to the following March.
                calendarMode = newMode
                val currentMonth: YearMonth = YearMonth.now(shopZoneId)
                val endMonth: YearMonth = currentMonth.plusMonths(12)
                when (newMode) {
                    is BookingChooseTimeCalendarWidget.CalendarMode.Month -> {
                        firstDayOfWeek = WeekFields.of(Locale.ROOT).firstDayOfWeek
                        weekEnd = null
                        monthCalendar.setup(currentMonth, endMonth, daysOfWeek())
                        updateContainers(binding.monthContainer, binding.weekContainer, descriptionSizeView = monthDecoration)
                    }
                    is BookingChooseTimeCalendarWidget.CalendarMode.Week -> {
                        // Weeks start on the mode's start date. A Wednesday start gives
                        // Wednesday-to-Tuesday rows, with weekEnd six days later. Both values are
                        // set before the week calendar is set up.
                        newMode.startDate.let { startDate ->
                            firstDayOfWeek = startDate.dayOfWeek
                            weekEnd = startDate.plusDays(6)
                            weekCalendar.setup(currentMonth, endMonth, daysOfWeek())
                            updateContainers(binding.weekContainer, binding.monthContainer, descriptionSizeView = weekDecoration)
                        }
                    }
                }
            }

            // This compares mode classes, not values. Only the first bind or a switch between
            // Month and Week takes this path, so a Week mode with a new start date goes to the
            // else branch.
            if (oldMode?.javaClass != newMode.javaClass) {
                when (newMode) {
                    is BookingChooseTimeCalendarWidget.CalendarMode.Month -> {
                        updateSelectedDate(newDate.yearMonth, true)
                        updateSelection(monthCalendar, newDate)
                    }
                    is BookingChooseTimeCalendarWidget.CalendarMode.Week -> {
                        val oldDate: LocalDate? = selectedDate
                        // Scrolling is only tried once the week calendar has a layout manager.
                        if (weekCalendar.layoutManager != null) weekCalendar.scrollToDate(newDate)
                        updateSelection(weekCalendar, newDate)
                    }
                }
            } else {
                // When the mode kind is unchanged, both calendars get the new selection. The week
                // strip scrolls only when the date differs from the one stored on the previous
                // bind.
                updateSelectedDate(newDate.yearMonth, false)
                updateSelection(monthCalendar, newDate)
                val oldDate: LocalDate? = selectedDate
                if (oldDate == null || oldDate != newDate) if (weekCalendar.layoutManager != null) weekCalendar.scrollToDate(newDate)
                updateSelection(weekCalendar, newDate)
            }
            // This is stored after the comparisons above, so the next bind sees it as the old
            // date.
            selectedDate = newDate
            val oldDays = days
            // On the first bind oldDays is null and nothing is refreshed; afterwards only days
            // new or changed (in the new set, not the old) are redrawn, in both calendars.
            if (oldDays != null && oldDays != newDays) {
                (newDays - oldDays).forEach { day ->
                    refreshDay(weekCalendar, day.date)
                    refreshDay(monthCalendar, day.date)
                }
            }
            // Kept for the next bind's difference check.
            days = newDays
        }
    }
}
