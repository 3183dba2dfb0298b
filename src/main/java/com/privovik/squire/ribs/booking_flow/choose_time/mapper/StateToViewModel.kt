/*
 * Builds the choose-time screen model from feature state as one flat item list: a suggested
 * section, then the all-available blocks. A time row is checked when its UUID equals the selected
 * slot's UUID. The next-available prompt status is only worked out when no block has slots, and
 * the waiting-list flag needs all loading finished plus a schedule covering the selected weekday.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.mapper

import com.privovik.common.utils.DateUtils
import com.privovik.resources.Text
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeView
import com.privovik.squire.ribs.booking_flow.choose_time.TimeBlock
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Transforms the state to the view model.
 */
object StateToViewModel : Function1<ChooseTimeFeature.State, ChooseTimeView.ViewModel> {
    /**
     * Helper method to determine whether the state has available times.
     */
    fun hasAvailableTimes(state: ChooseTimeFeature.State): Boolean {
        // True when at least one block has a slot; an empty list or only empty blocks give false.
        return state.allAvailable.any { block -> block.slots.isNotEmpty() }
    }

    override fun invoke(state: ChooseTimeFeature.State): ChooseTimeView.ViewModel {
        val content = mutableListOf<Item>()
        val selectedTime = state.selectedTime
        val suggestedTime = state.suggested
        val shopTimeZone = state.shopTimeZone
        val selectedDate = state.selectedDate
        val isDateLoading = state.isLoadingDays

        // The suggested section appears only with at least one slot; its header takes the loading
        // flag twice and a date subheading.
        if (suggestedTime != null && suggestedTime.slots.isNotEmpty()) {
            // Midnight of the selected date in the shop zone, formatted like "Tue, Mar. 05" under
            // the default locale.
            val zonedDateTime =
                ZonedDateTime.of(selectedDate.atTime(0, 0), ZoneId.of(shopTimeZone))
            val subheading = zonedDateTime.format(DateTimeFormatter.ofPattern("EEE, MMM. dd"))
            content.add(
                Item.Header(
                    "Suggested for you",
                    isDateLoading,
                    isDateLoading,
                    subheading
                )
            )

            // Each slot's Time is moved to UTC and formatted by DateUtils with the shop zone; a
            // row is checked only when a selection exists and its UUID matches.
            suggestedTime.slots.forEach { slot ->
                content.add(
                    Item.Time(
                        time = Text.PlainText(slot.first.let { DateUtils.formatTime(shopTimeZone, it.time.toInstant().atZone(java.time.ZoneOffset.UTC)) }),
                        uid = slot.second,
                        isLoading = isDateLoading,
                        isChecked = selectedTime?.second == slot.second
                    )
                )
            }
        }

        val otherTimes = mutableListOf<Item>()
        // Stays HIDDEN unless the no-times branch below picks another status.
        var nextButtonState = ChooseTimeView.ViewModel.ShowNextTimeStatus.HIDDEN

        if (hasAvailableTimes(state)) {
            otherTimes.add(
                Item.Header(
                    text = "All Available Times",
                    isLoading = isDateLoading
                )
            )

            val allAvailable: List<TimeBlock> = state.allAvailable
            allAvailable.forEach { block ->
                if (block.slots.isNotEmpty()) {
                    otherTimes.add(
                        Item.SubHeader(
                            text = block.category,
                            isLoading = isDateLoading
                        )
                    )

                    block.slots.forEach { slot ->
                        otherTimes.add(
                            Item.Time(
                                time = Text.PlainText(slot.first.let { DateUtils.formatTime(shopTimeZone, it.time.toInstant().atZone(java.time.ZoneOffset.UTC)) }),
                                uid = slot.second,
                                isLoading = isDateLoading,
                                isChecked = selectedTime?.second == slot.second
                            )
                        )
                    }
                }
            }
        } else {
            // Status is chosen only when there is no suggestion, or the suggestion is empty while
            // blocks exist; a non-empty suggestion or no blocks at all keep HIDDEN.
            if (suggestedTime == null || (suggestedTime.slots.isEmpty() && state.allAvailable.isNotEmpty())) {
                // Keeps dates whose count is positive; e.g. {Mar 3: 2, Mar 10: 0} with Mar 5
                // selected leaves {Mar 3}, none later, so SHOW_NO_TIME_FURTHER.
                val loadedMonths = state.loadingByDay.filter { it.value > 0 }
                val totalAvailability = loadedMonths.keys
                when {
                    totalAvailability.isEmpty() -> {
                        nextButtonState = ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_AT_ALL
                    }
                    totalAvailability.none { availableDate -> availableDate > selectedDate } -> {
                        nextButtonState =
                            ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_FURTHER
                    }
                    else -> {
                        // With later dates present, the button shows only after the initial load;
                        // otherwise the status remains HIDDEN.
                        if (state.initialLoadCompleted)
                            nextButtonState = ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_BUTTON
                    }
                }
            }
        }
        content.addAll(otherTimes)

        // Every flag is checked before the schedule scan in run, which is skipped by short-circuit
        // once any fails.
        val showWaitList = state.shopWaitingListEnabled && state.initialLoadCompleted &&
            !isDateLoading && !state.isLoadingSchedule && !hasAvailableTimes(state) && run {
            // ISO day number, 1 for Monday to 7 for Sunday, as a Short to match workday weekDay.
            val selectedDateDow = selectedDate.dayOfWeek.value.toShort()
            state.schedules.any { schedule ->
                val start = schedule.getStartDateTime()?.toLocalDate()
                val end = schedule.getEndDateTime()?.toLocalDate()
                // Bounds are inclusive; a missing start rules the schedule out, a missing end
                // leaves it open, so start Mar 1 with no end covers Mar 5.
                val dateInRange = start != null && selectedDate >= start && (end == null || selectedDate <= end)
                dateInRange && schedule.workdays.any { it.weekDay == selectedDateDow && it.enabled }
            }
        }

        // readyToProceed comes straight from state.showNextButton rather than from the items built
        // here.
        return ChooseTimeView.ViewModel(
            today = state.today,
            visibleMonth = state.visibleMonth,
            availableTimes = content,
            loadByDay = state.loadingByDay,
            readyToProceed = state.showNextButton,
            selectedDate = state.selectedDate,
            isLoadingDays = state.isLoadingDays,
            isLoadingMonths = state.isLoadingMonths,
            showNextTimeStatus = nextButtonState,
            showAddToWaitingList = showWaitList
        )
    }
}
