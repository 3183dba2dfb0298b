/*
 * Runs the choose-time screen as a message loop: EffektViewModel gets initialUpd as the starting
 * point, a restore function and update, which maps each Msg and the current State to a new State
 * plus a set of effects. Availability arrives as AvailabilityResult; its days are merged by date
 * into a sorted DayInfoStorage, and the BookingChooseTimeSelection helpers then pick a day or time
 * on that state. Choices, deselections, waiting-list picks and back presses reach the parent only
 * as Effects.NotifyParent outputs.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import androidx.lifecycle.SavedStateHandle
import com.privovik.alerts.AlertEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Effects
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Msg
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Output
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.handleOnDateClicked
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.handleOnTimeClicked
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate
import javax.inject.Inject

/**
 * deps is read by initialUpd and is also the environment handed to effects, which take inputs such
 * as currentScreenInput and the alert inputs from it.
 */
class BookingChooseTimeSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseTimeSelection.Deps
) : EffektViewModel<State, Msg, BookingChooseTimeSelection.Deps>(
    initialUpd(deps),
    // After a restore the days are gone (they are not parcelled), so they are loaded again.
    { Upd(it, setOf(BookingChooseTimeSelection.defaultAvailabilityEffect(it))) },
    ::update,
    deps,
    savedStateHandle
)

/**
 * Starts in week mode on today, with the appointments of the arguments and nothing selected; the
 * first months of availability are loaded, selecting the first available time when asked to.
 */
private fun initialUpd(deps: BookingChooseTimeSelection.Deps): Upd<State, Msg, BookingChooseTimeSelection.Deps> {
    // Read once, so the week anchor, todayDate and the start of the first load all name the same
    // day.
    val today = LocalDate.now()
    val args = deps.args
    // No date starts selected, and dayInfoStorage stays null until the first result. Waiting lists
    // are allowed exactly when args.isSingleAppt is true.
    val state = State(
        shop = args.shop,
        apptsInfo = args.apptsInfo.map { State.ApptInfo(it.barberInfo, it.services, null) },
        calendarInfo = State.CalendarInfo(State.CalendarInfo.Mode.Week(today), null),
        dayInfoStorage = null,
        showUnavailableTimeslotsFeatureEnabled = false,
        allowWaitingLists = args.isSingleAppt,
        todayDate = today,
    )
    // The first load runs from today to the last day of the month two months ahead, so a day in
    // March loads through the end of May. args.showNextAvailableTimeAtStart decides whether a time
    // is picked from the result.
    return Upd(
        state,
        setOf(
            BookingChooseTimeSelection.loadAvailabilityEffect(
                state, today, today.yearMonth.plusMonths(2).atEndOfMonth(), args.showNextAvailableTimeAtStart
            )
        )
    )
}

private fun update(msg: Msg, state: State): Upd<State, Msg, BookingChooseTimeSelection.Deps> = when (msg) {
    // The toolbar is refreshed, and the booking flow is told through deps.currentScreenInput that
    // choose-time is the current screen.
    Msg.OnViewCreated -> Upd(
        state,
        setOf(
            BookingChooseTimeSelection.sendToolbarUpdate(),
            BookingFlowEffects.UpdateCurrentScreen(CurrentScreen.ChooseTime) { deps: BookingChooseTimeSelection.Deps -> deps.currentScreenInput }
        )
    )
    is Msg.AvailabilityResult -> when (val result = msg.result) {
        is Try.Success -> {
            // Newly loaded days replace the stored ones with the same date.
            val loaded = result.value
            // Stored days 1 to 31 of a month plus a batch from the 20th onward keep only days 1 to
            // 19 of the old list.
            val kept = state.dayInfos.orEmpty().filter { old -> loaded.none { it.date == old.date } }
            // Sorting the union keeps the storage in date order even when a later month was loaded
            // before an earlier one.
            val newState = state.copy(dayInfoStorage = DayInfoStorage((kept + loaded).sortedBy { it.date }))
            // Only the new batch is searched, not the kept days. It takes the earliest loaded day
            // with any available time, then that day's first available time in list order.
            if (msg.selectFirstAvailableTime) {
                val firstDay = loaded.sortedBy { it.date }.firstOrNull { day -> day.times.any { it.isAvailable } }
                val firstTime = firstDay?.times?.firstOrNull { it.isAvailable }
                if (firstDay != null && firstTime != null) {
                    // The date is selected before the time so that handleOnTimeClicked works on a
                    // state where that day is current. Effects from both steps are kept, followed
                    // by the parent notification.
                    val dateSelected = handleOnDateClicked(newState, firstDay.date, keepCalendar = false)
                    handleOnTimeClicked(dateSelected.state, firstDay.date, firstTime.time).let {
                        Upd(it.state, dateSelected.effects + it.effects + notifySelection(it.state))
                    }
                } else {
                    // With no available time in the batch, this falls back to the first selectable
                    // day. If there is none either, the new state is kept with no effects.
                    BookingChooseTimeSelection.selectFirstSelectableDay(newState) ?: Upd(newState, emptySet())
                }
            } else if (newState.calendarInfo.selectedDate == null) {
                // A date that is already selected is not moved by a load that does not ask to
                // select a time.
                BookingChooseTimeSelection.selectFirstSelectableDay(newState) ?: Upd(newState, emptySet())
            } else {
                Upd(newState, emptySet())
            }
        }
        is Try.Failure -> Upd(
            state,
            setOf(AlertEffects.ShowError<BookingChooseTimeSelection.Deps, Msg>(result.error) { Pair(alertShowerInputs, errorDelegate) })
        )
    }
    Msg.OnBackClicked -> Upd(state, setOf(Effects.NotifyParent(Output.BackToPreviousScreen)))
    // hadSlot is taken before the change, so TimeDeselected goes out only when a slot existed and
    // the change cleared it. Today passes keepCalendar = false, while OnDateClicked leaves
    // keepCalendar at its default.
    Msg.OnTodayDateClicked -> {
        val hadSlot = state.selectedSlot != null
        val upd = handleOnDateClicked(state, state.todayDate, keepCalendar = false, showErrorAlert = true)
        if (hadSlot && upd.state.selectedSlot == null) Upd(upd.state, upd.effects + Effects.NotifyParent(Output.TimeDeselected)) else upd
    }
    is Msg.OnDateClicked -> {
        val hadSlot = state.selectedSlot != null
        val upd = handleOnDateClicked(state, msg.date, showErrorAlert = true)
        // A new date drops the time chosen on the old one.
        if (hadSlot && upd.state.selectedSlot == null) Upd(upd.state, upd.effects + Effects.NotifyParent(Output.TimeDeselected)) else upd
    }
    is Msg.OnDateDeselected -> Upd(
        state.copy(calendarInfo = state.calendarInfo.copy(selectedDate = null)).withSelectedSlot(null),
        if (state.selectedSlot != null) setOf(Effects.NotifyParent(Output.TimeDeselected)) else emptySet()
    )
    // The month view opens on the month of the selected date, or on today's month when no date is
    // selected.
    Msg.OnExpandToMonthView -> {
        val month = (state.calendarInfo.selectedDate ?: state.todayDate).yearMonth
        Upd(state.copy(calendarInfo = state.calendarInfo.copy(mode = State.CalendarInfo.Mode.Month(month))), emptySet())
    }
    is Msg.OnVisibleMonthUpdated -> {
        val newState = state.copy(calendarInfo = state.calendarInfo.copy(mode = State.CalendarInfo.Mode.Month(msg.month)))
        // Months not loaded yet are loaded when they come into view.
        val monthLoaded = state.dayInfos?.any { it.date.yearMonth == msg.month } == true
        // A month counts as loaded if any stored day falls in it, so this branch never fills in a
        // partly loaded month. The days of today's month before today are therefore not fetched
        // here.
        if (!monthLoaded) {
            Upd(newState, setOf(BookingChooseTimeSelection.loadAvailabilityEffect(newState, msg.month.atDay(1), msg.month.atEndOfMonth(), false)))
        } else {
            Upd(newState, emptySet())
        }
    }
    is Msg.OnTimeClicked -> handleOnTimeClicked(state, msg.date, msg.time).let {
        // The parent hears of the click only when the resulting slot is an available one.
        Upd(it.state, it.effects + notifySelection(it.state))
    }
    is Msg.SelectNextAvailableTimeAfterDate -> Upd(state, setOf(BookingChooseTimeSelection.nextAvailableTimeEffect(state, msg.date)))
    is Msg.NextAvailableTimeAfterDateResult -> when (val result = msg.result) {
        is Try.Success -> {
            val dateTime = result.value.dateTime
            val date = dateTime.toLocalDate()
            // The day of the found time may not be loaded yet: it is loaded and its first time taken.
            if (state.dayInfos?.any { it.date == date } == true) {
                val dateSelected = handleOnDateClicked(state, date, keepCalendar = false)
                handleOnTimeClicked(dateSelected.state, date, dateTime.toLocalTime()).let {
                    Upd(it.state, dateSelected.effects + it.effects + notifySelection(it.state))
                }
            } else {
                // The load starts at the found date, ends with its month, and selects the first
                // available time in the batch. Because that month then counts as loaded, its
                // earlier days stay unloaded when it is shown later.
                Upd(state, setOf(BookingChooseTimeSelection.loadAvailabilityEffect(state, date, date.yearMonth.atEndOfMonth(), true)))
            }
        }
        is Try.Failure -> Upd(
            state,
            setOf(AlertEffects.ShowError<BookingChooseTimeSelection.Deps, Msg>(result.error) { Pair(alertShowerInputs, errorDelegate) })
        )
    }
    is Msg.AddToWaitingListForDate -> {
        // The waiting-list slot and the output to the parent carry the same pair: the barber
        // selected now and the clicked date.
        val newState = state.withSelectedSlot(State.SelectedSlot.WaitingListSlot(state.selectedBarberInfo, msg.date))
        Upd(newState, setOf(Effects.NotifyParent(Output.WaitingListSelection(state.selectedBarberInfo, msg.date))))
    }
}

/**
 * Reports a chosen time to the parent; nothing when no time is selected.
 */
private fun notifySelection(state: State): Set<Effekt<BookingChooseTimeSelection.Deps, Msg>> =
    when (val slot = state.selectedSlot) {
        is State.SelectedSlot.AvailableSlot -> setOf(
            Effects.NotifyParent(Output.BarberAndTimeSelected(slot.barberSelectionInfo, slot.dateTime, slot.available))
        )
        else -> emptySet()
    }
