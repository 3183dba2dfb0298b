/*
 * Builds the visual item for each calendar cell. It reads the selection, arrow date, mode and day
 * data through supplier functions on every call, so each render sees current screen state. A cell
 * is resolved in a fixed priority: the arrow date first, then past days hidden, then month or week
 * styling, and finally a hidden cell when neither mode applies. In month and week mode, the
 * matching day from the supplied set chooses the text colour, background and today marker. An
 * auto-test info item records the same flags.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.resources.Image.ResImage
import com.privovik.resources.Image.TintedImage
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarDay.DayOffDay
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarDay.OutsideBookRangeDay
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarDay.WorkdayDay
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget.CalendarMode
import com.privovik.squireui.widgets.calendar.DayAutoTestInfoItem
import com.privovik.squireui.widgets.calendar.DayItem
import com.privovik.squireui.widgets.calendar.ItemProvider
import com.kizitonwose.calendarview.model.CalendarDay
import java.time.LocalDate
import java.time.ZoneId
import kotlin.NoWhenBranchMatchedException

/**
 * Every input except the zone is a function, so the provider keeps no copy of screen state. A null
 * from days, selectedDate or arrowDate only makes the matching comparisons fail, and a null mode
 * falls to the hidden branch.
 */
class BookingChooseTimeDataProvider(
    val shopZoneId: ZoneId,
    val days: () -> Set<BookingChooseTimeCalendarDay>?,
    val selectedDate: () -> LocalDate?,
    val arrowDate: () -> LocalDate?,
    val calendarMode: () -> CalendarMode?,
    val selectedDateAnimationType: () -> SelectedDateAnimationType
) : ItemProvider {
    override fun provideItem(day: CalendarDay): DayItem {
        // Today is taken in the shop's zone rather than the device's, so both the past-day cut-off
        // and the today marker follow the shop's calendar date.
        val today = LocalDate.now(shopZoneId)
        val mode = calendarMode()
        val arrowDate = arrowDate()

        // Branch order matters: the arrow check runs before the past-day check, so an arrow date
        // is shown even when it lies in the past, and past days are hidden before either mode is
        // considered.
        return when {
            // The arrow date wins over every other rule, including selection and day data.
            arrowDate == day.date -> LabelArrowItem
            day.date.isBefore(today) -> {
                // Past days are hidden in every mode; their test info marks them outside the
                // booking range with zero availability and never as today or selected.
                HiddenDayItem(
                    autoTestInfoItem = DayAutoTestInfoItem(
                        dayOfMonth = day.date.dayOfMonth,
                        isToday = false,
                        isSelected = false,
                        isDayOff = false,
                        isOutsideBookingRange = true,
                        availability = 0.0
                    )
                )
            }
            mode is CalendarMode.Month -> {
                val isToday = today == day.date
                val isSelected = selectedDate() == day.date

                // Linear search over the set; with no match, or a null set, bookingDay is null,
                // which gives grey text, no background unless selected, and a null dayOfMonth in
                // the test info.
                val bookingDay = days()?.firstOrNull { it.date == day.date }
                // Selection beats availability: a workday with availability above zero gets the
                // secondary colour, and every other unselected day (day off, outside range, zero
                // availability or no data) gets the theme grey.
                val textColor = if (isSelected) {
                    Color.ResColor(R.color.bookingChooseTimeDayTextPrimary)
                } else if (
                    bookingDay is WorkdayDay &&
                    bookingDay.availability > 0.0
                ) {
                    Color.ResColor(R.color.bookingChooseTimeDayTextSecondary)
                } else {
                    Color.ThemeColor(R.attr.squireColorSystemGray1)
                }

                // A selected day's background depends only on the animation state and replaces any
                // availability tint or range background.
                val backgroundImage = if (isSelected) {
                    when (selectedDateAnimationType()) {
                        SelectedDateAnimationType.Idle -> ResImage(R.drawable.background_booking_choose_time_cal_selected_date_no_animation)
                        SelectedDateAnimationType.Showing -> ResImage(R.drawable.background_booking_choose_time_cal_selected_date_animated_show)
                        SelectedDateAnimationType.Hiding -> ResImage(R.drawable.background_booking_choose_time_cal_selected_date_animated_hide)
                    }
                } else if (bookingDay == null) {
                    null
                } else if (bookingDay is OutsideBookRangeDay) {
                    ResImage(R.drawable.background_booking_choose_time_cal_outside_booking)
                } else if (bookingDay is DayOffDay) {
                    ResImage(R.drawable.background_booking_choose_time_cal_outside_working)
                } else if (bookingDay is WorkdayDay) {
                    if (bookingDay.availability > 0.0) {
                        // Highest level whose lower bound the availability reaches
                        val available = availabilityLevels.lastOrNull { bookingDay.availability >= it.first }!!
                        // For availability 0.6, the bounds 0.0, 0.25 and 0.5 all pass, so
                        // lastOrNull picks 0.5 and the 50to75 colour tints the background; values
                        // above 1.0 still land on the 0.75 level, and the !! cannot throw because
                        // any positive value passes the 0.0 bound.
                        TintedImage(
                            available.second,
                            ResImage(R.drawable.background_booking_choose_time_cal_working_available)
                        )
                    } else {
                        // Zero or negative availability on a workday shows the unavailable
                        // background and no tint.
                        ResImage(R.drawable.background_booking_choose_time_cal_working_unavailable)
                    }
                } else {
                    // Reached only if the day is none of the three subclasses of the sealed type,
                    // which the shown subclasses rule out.
                    throw NoWhenBranchMatchedException()
                }

                // Only unselected days get the grid_0_375 bottom margin; a selected day passes
                // null.
                val marginBottomDimen = if (isSelected) null else R.dimen.grid_0_375

                // The today dot is tinted with the text colour, so it matches the number: primary
                // when selected, secondary when available, grey otherwise.
                val currentDayBackground = if (isToday) {
                    TintedImage(textColor, ResImage(R.drawable.current_day_dot_white))
                } else {
                    null
                }

                // dayOfMonth comes from the matched day data rather than from the calendar cell,
                // so it is null when no day matches, unlike the hidden items, which use day.date.
                MonthDayItem(
                    backgroundImage = backgroundImage,

                    marginBottomDimen = marginBottomDimen,

                    currentDayBackgroundImage = currentDayBackground,

                    textColor = textColor,
                    autoTestInfoItem = DayAutoTestInfoItem(
                        dayOfMonth = bookingDay?.date?.dayOfMonth,
                        isToday = isToday,
                        isSelected = isSelected,
                        isDayOff = (bookingDay is DayOffDay),
                        isOutsideBookingRange = bookingDay is OutsideBookRangeDay,
                        availability = (bookingDay as? WorkdayDay)?.availability ?: 0.0
                    )
                )
            }
            // Week mode mirrors month mode with three differences: an available workday uses the
            // primary text colour, its tint is one fixed colour whatever the level, and no bottom
            // margin is passed.
            mode is CalendarMode.Week -> {
                val isToday = today == day.date
                val isSelected = selectedDate() == day.date

                val bookingDay = days()?.firstOrNull { it.date == day.date }
                val textColor = if (isSelected) {
                    Color.ResColor(R.color.bookingChooseTimeDayTextPrimary)
                } else if (
                    bookingDay is WorkdayDay &&
                    bookingDay.availability > 0.0
                ) {
                    // Available workdays share the selected day's primary colour in week mode, so
                    // only the background tells them apart.
                    Color.ResColor(R.color.bookingChooseTimeDayTextPrimary)
                } else {
                    Color.ThemeColor(R.attr.squireColorSystemGray1)
                }
                val backgroundImage = if (isSelected) {
                    when (selectedDateAnimationType()) {
                        SelectedDateAnimationType.Idle -> ResImage(R.drawable.background_booking_choose_time_cal_selected_date_no_animation)
                        SelectedDateAnimationType.Showing -> ResImage(R.drawable.background_booking_choose_time_cal_selected_date_animated_show)
                        SelectedDateAnimationType.Hiding -> ResImage(R.drawable.background_booking_choose_time_cal_selected_date_animated_hide)
                    }
                } else if (bookingDay == null) {
                    null
                } else if (bookingDay is OutsideBookRangeDay) {
                    ResImage(R.drawable.background_booking_choose_time_cal_outside_booking)
                } else if (bookingDay is DayOffDay) {
                    ResImage(R.drawable.background_booking_choose_time_cal_outside_working)
                } else if (bookingDay is WorkdayDay) {
                    if (bookingDay.availability > 0.0) {
                        // The availability level is ignored here; any positive availability gets
                        // the same selected-background tint.
                        TintedImage(
                            Color.ResColor(R.color.bookingChooseTimeBackgroundSelected),
                            ResImage(R.drawable.background_booking_choose_time_cal_working_available)
                        )
                    } else {
                        ResImage(R.drawable.background_booking_choose_time_cal_working_unavailable)
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }

                val currentDayBackground = if (isToday) {
                    TintedImage(textColor, ResImage(R.drawable.current_day_dot_white))
                } else {
                    null
                }

                WeekDayItem(
                    backgroundImage = backgroundImage,
                    textColor = textColor,
                    currentDayBackgroundImage = currentDayBackground,
                    autoTestInfoItem = DayAutoTestInfoItem(
                        dayOfMonth = bookingDay?.date?.dayOfMonth,
                        isToday = isToday,
                        isSelected = isSelected,
                        isDayOff = (bookingDay is DayOffDay),
                        isOutsideBookingRange = bookingDay is OutsideBookRangeDay,
                        availability = (bookingDay as? WorkdayDay)?.availability ?: 0.0
                    )
                )
            }
            else -> {
                // Any mode that is neither Month nor Week, null included, hides the cell and
                // reports it in the test info as outside the booking range, using the cell's own
                // day of month.
                HiddenDayItem(
                    autoTestInfoItem = DayAutoTestInfoItem(
                        dayOfMonth = day.date.dayOfMonth,
                        isToday = false,
                        isSelected = false,
                        isDayOff = false,
                        isOutsideBookingRange = true,
                        availability = 0.0
                    )
                )
            }
        }
    }
}
