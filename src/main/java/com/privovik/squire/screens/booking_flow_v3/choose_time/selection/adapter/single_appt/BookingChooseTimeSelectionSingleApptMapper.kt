/*
 * Maps the calendar state for the chosen date into list items for the single-appointment time
 * picker. createSingleApptItems finds the day matching the calendar's date in the state's days. It
 * adds a date header described by that day's type and available count. It then adds a loading
 * grid, a three-column timeslot grid or an additional-items row. For a workday, the selected time
 * comes from the state's selected slot, and createTimeslot uses it to set each slot's tint, border
 * and selection background. Each call returns a new list and keeps nothing between calls.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.single_appt

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.data.features.times.DayType
import com.privovik.squire.data.features.times.TimeInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingChooseTimeTimeslotsGridLoadingItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingChooseTimeTimeslotsGridWorkingItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingTimesAdditionalItemsItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.availableCount
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.dayType
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.None
import com.privovik.squireui.list.decoration.gap.TopGap
import java.time.LocalTime

internal object BookingChooseTimeSelectionSingleApptMapper {

    internal fun BookingChooseTimeSelection.State.CalendarInfo.createSingleApptItems(state: BookingChooseTimeSelection.State) = ArrayList<SquireListItem>().apply {
        val days = state.days
        // selectedDay is null both while days is null and when no loaded day has this date; either
        // case leads to the loading grid below.
        val selectedDay = days?.find { it.date == date }

        // The date text stays null until days is loaded, even if date is set, and the description
        // is null unless the day has both a type and an available count.
        add(BookingChooseTimeSingleApptDateHeaderItem(
            dateText = if (days == null) null else date?.let { date -> Text.TemporalText(date, R.string.choose_time_times_header_date_format) },
            descriptionText = selectedDay?.dayType?.let { dayType ->
                selectedDay.availableCount?.let { availableCount ->
                    when (dayType) {
                        // Example: a workday with 0 available times gets the zero string, while 5
                        // gets the plural resource for quantity 5 with 5 as its format argument.
                        DayType.Workday -> when (availableCount) {
                            0 -> Text.ResText(R.string.choose_time_times_header_available_times_zero)
                            else -> Text.ResPluralText(R.plurals.choose_time_times_header_available_times, availableCount, listOf(availableCount))
                        }
                        DayType.DayOff -> Text.ResText(R.string.choose_time_times_header_available_times_outside_working)
                        DayType.OutsideBookRange -> Text.ResText(R.string.choose_time_times_header_available_times_outside_booking)
                    }
                }
            }
        ))

        if (selectedDay == null) add(BookingChooseTimeTimeslotsGridLoadingItem(0, 3, 10))
        else {
            // Days that are not workdays skip the grid and get only an additional-items row with a
            // flat top gap and no waiting-list button.
            if (selectedDay.dayType == DayType.Workday) {
                // Only an AvailableSlot yields a time; unavailable-day and waiting-list selections
                // leave every timeslot unselected. The later match is by time of day alone, so it
                // relies on this date check.
                val selectedTime = state.selectedSlot.takeIf { selectedDay.date == date }
                    ?.let { slot ->
                        when (slot) {
                            is BookingChooseTimeSelection.State.SelectedSlot.AvailableSlot -> slot.dateTime.toLocalTime()
                            is BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot,
                            is BookingChooseTimeSelection.State.SelectedSlot.WaitingListSlot -> null
                        }
                    }

                val morningTimeIcon = Image.ResImage(R.drawable.ic_time_morning)
                val morningTimeSelectedIcon = Image.ResImage(R.drawable.ic_time_morning_selected)
                val afternoonTimeIcon = Image.ResImage(R.drawable.ic_time_afternoon)
                val afternoonTimeSelectedIcon = Image.ResImage(R.drawable.ic_time_afternoon_selected)
                val eveningTimeIcon = Image.ResImage(R.drawable.ic_time_evening)
                val eveningTimeSelectedIcon = Image.ResImage(R.drawable.ic_time_evening_selected)

                // The selected timeslot gets the highlighted variant of its day-portion icon
                add(BookingChooseTimeTimeslotsGridWorkingItem(
                    columns = 3,
                    date = selectedDay.date,
                    timeslots = mutableListOf<BookingChooseTimeTimeslotsGridWorkingItem.Timeslot>().apply {
                        // Slots keep morning, afternoon, evening order; the slot whose time equals
                        // selectedTime gets its portion's selected icon.
                        addAll(selectedDay.morningTimes.map { it.createTimeslot(if (it.time == selectedTime) morningTimeSelectedIcon else morningTimeIcon, selectedTime = selectedTime) })
                        addAll(selectedDay.afternoonTimes.map { it.createTimeslot(if (it.time == selectedTime) afternoonTimeSelectedIcon else afternoonTimeIcon, selectedTime = selectedTime)  })
                        addAll(selectedDay.eveningTimes.map { it.createTimeslot(if (it.time == selectedTime) eveningTimeSelectedIcon else eveningTimeIcon, selectedTime = selectedTime)  })
                    }
                ))

                // A workday with no available times adds an undecorated row under the grid whose
                // waiting-list button follows state.showWaitingListButton and is open only when
                // the selected slot for this date is a WaitingListSlot.
                if (selectedDay.availableCount == 0) add(BookingTimesAdditionalItemsItem(
                    decoration = None,
                    columns = 3,
                    date = selectedDay.date,
                    isDayAvailable = true,
                    showWaitingListButton = state.showWaitingListButton,
                    isWaitingListOpen = state.selectedSlot.takeIf { selectedDay.date == date } is BookingChooseTimeSelection.State.SelectedSlot.WaitingListSlot
                ))
            } else add(BookingTimesAdditionalItemsItem(decoration = TopGap.flat, columns = 3, date = selectedDay.date, isDayAvailable = true, showWaitingListButton = false, isWaitingListOpen = false))
        }
    }

    /**
     * Selection wins over availability: a selected slot gets the on-primary tint even if
     * unavailable, else available slots get secondary and the rest disabled-label; one tint
     * colours both icon and text.
     */
    private fun TimeInfo.createTimeslot(portionImage: Image.ResImage, selectedTime: LocalTime?): BookingChooseTimeTimeslotsGridWorkingItem.Timeslot {
        val isSelected = selectedTime == time
        val tint = if (isSelected) Color.ThemeColor(R.attr.squireColorOnPrimary)
            else if (isAvailable) Color.ThemeColor(R.attr.squireColorSecondary)
            else Color.ThemeColor(R.attr.squireColorDisabledLabel)

        return BookingChooseTimeTimeslotsGridWorkingItem.Timeslot(
            time = time,
            background = Image.TintedImage(tint = tint, image = portionImage),
            text = Text.ColoredText(color = tint, text = Text.AppearanceText(appearance = if (isAvailable) R.style.TextAppearance_Squire_SubHeadline1Medium else R.style.TextAppearance_Squire_SubHeadline1, text = Text.TimeText(time.hour, time.minute, 8))),
            border = when {
                // Only an available, unselected slot gets an enabled border; selected and
                // unavailable slots both get the disabled one.
                isSelected -> BookingChooseTimeTimeslotsGridWorkingItem.Timeslot.Border.Disabled
                isAvailable -> BookingChooseTimeTimeslotsGridWorkingItem.Timeslot.Border.EnabledNoAnimation(color = Color.ThemeColor(R.attr.squireColorSystemGray4))
                else -> BookingChooseTimeTimeslotsGridWorkingItem.Timeslot.Border.Disabled
            },
            ripple = Image.ResImage(R.drawable.ripple_radius_12dp),
            selection = when {
                // The selected slot gets a primary-tinted rounded background, an available one
                // none, and an unavailable one a gray rounded background.
                isSelected -> Image.TintedImage(tint = Color.ThemeColor(R.attr.squireColorPrimary), image = Image.ResImage(R.drawable.background_rounded_12))
                isAvailable -> null
                else -> Image.TintedImage(tint = Color.ThemeColor(R.attr.squireColorSystemGray5), image = Image.ResImage(R.drawable.background_rounded_12))
            },
            isAvailable = isAvailable
        )
    }
}
