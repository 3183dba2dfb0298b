/*
 * Holds the state, messages, outputs and effects of a booking step where the user picks a day on a
 * week or month calendar and then a time, for one or more appointments. Helper functions take a
 * State and return an Upd with the next State plus effects. Those effects load availability from
 * AvailabilityTimesRepository, update the toolbar title, show an alert, or pass an Output to the
 * parent listener. Loaded days come back as Msg.AvailabilityResult; for a group, each
 * appointment's days are merged by joinGroupDays, so a time counts as free only when every
 * appointment has it free. Date clicks go through withCalendarDate, which moves the calendar and
 * usually clears the chosen slot, before handleOnDateClicked records an unavailable day; a time
 * click is accepted only for the currently selected date.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertEffects
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.trymonad.Try
import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.times.AvailabilityTimesRepository
import com.privovik.squire.data.features.times.DateTimeInfo
import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.data.features.times.DayType
import com.privovik.squire.data.features.times.TimeInfo
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router

/**
 * Groups the step's types and helpers; helpers return new State copies rather than changing one in
 * place.
 */
object BookingChooseTimeSelection {


  /**
   * Dependencies read by effect blocks and by the alert and toolbar lambdas at run time. router is
   * a plain constructor parameter, not kept as a property.
   */
  class Deps @Inject constructor(

    val args: BookingChooseTimeSelectionArgs,

    router: Router,

    val errorDelegate: ErrorDelegate,

    val alertShowerInputs: AlertShower.Inputs,

    val parentListener: ParentListener,

    val toolbarInputs: BookingFlow.ToolbarInputs,

    val availabilityTimesRepository: AvailabilityTimesRepository,

    val currentScreenInput: CurrentScreenInput,

    val configProvider: ConfigProvider

  )

  /**
   * apptsInfo must hold at least one entry: the properties below call first() while the instance
   * is built, which throws NoSuchElementException on an empty list.
   */
  @Parcelize
  data class State(
    val shop: Shop,
    val apptsInfo: List<ApptInfo>,
    val calendarInfo: CalendarInfo,
    val dayInfoStorage: DayInfoStorage?,
    val showUnavailableTimeslotsFeatureEnabled: Boolean,
    val allowWaitingLists: Boolean,
    val todayDate: LocalDate,
  ) : Parcelable {

    val isSingleAppt : Boolean = apptsInfo.size == 1

    /**
     * selectedBarberInfo, services and selectedSlot come from the first appointment and are
     * computed once per instance; copy builds a new instance, so they follow the copied list.
     */
    val selectedBarberInfo = apptsInfo.first().selectedBarber

    val services = apptsInfo.first().services

    val selectedSlot = apptsInfo.first().selectedSlot

    /**
     * Null until availability is stored, so every day lookup in this file finds nothing and the
     * handlers fall into their no-day branches.
     */
    val dayInfos = dayInfoStorage?.days

    // As the list mappers read them: the loaded days, the appointments, and whether the waiting-list button shows.
    val days: List<DayInfo>? get() = dayInfos

    val appts: List<ApptInfo> get() = apptsInfo

    val showWaitingListButton: Boolean get() = allowWaitingLists

    /**
     * Replaces only the first appointment's slot, keeping later appointments' slots; passing null
     * clears it.
     */
    fun withSelectedSlot(slot: SelectedSlot?): State {
      if (apptsInfo.size <= 0) throw IndexOutOfBoundsException("ApptIndex: 0, Size: ${apptsInfo.size}")
      return copy(
        apptsInfo = apptsInfo.mapIndexed { index, info -> if (index == 0) info.copy(selectedSlot = slot) else info }
      )
    }

    @Parcelize
    data class ApptInfo(
      val selectedBarber: SelectedBarberInfo,
      val services: List<Service>,
      val selectedSlot: SelectedSlot?
    ) : Parcelable

    sealed class SelectedSlot : Parcelable {

      /**
       * previousCalendarInfo is the calendar as it was before the click moved it, as
       * handleOnDateClicked passes it.
       */
      @Parcelize data class UnavailableDaySlot(
        val primaryBarberSelectionInfo: SelectedBarberInfo,
        val previousCalendarInfo: CalendarInfo,
        val primaryDate: LocalDate,
        val type: Type
      ) : SelectedSlot() {
        /** The calendar shown before the unavailable day was picked, as the screen reads it. */
        val calendarInfo: CalendarInfo get() = previousCalendarInfo

        enum class Type { DayOff, OutsideBookRange }
      }

      @Parcelize data class AvailableSlot(
        val barberSelectionInfo: SelectedBarberInfo,
        val dateTime: LocalDateTime
      ) : SelectedSlot() {
        val available = true
      }

      @Parcelize data class WaitingListSlot(
        val barberSelectionInfo: SelectedBarberInfo,
        val date: LocalDate
      ) : SelectedSlot()

    }

    @Parcelize data class CalendarInfo(
      val mode: Mode,
      val selectedDate: LocalDate?
    ) : Parcelable {

      /** The selected date, as the list mappers read it. */
      val date: LocalDate? get() = selectedDate

      sealed class Mode : Parcelable {

        abstract fun isDateVisible(localDate: LocalDate): Boolean

        @Parcelize data class Week(
          val firstVisibleDay: LocalDate
        ) : Mode() {
          /**
           * Half-open seven-day window: with firstVisibleDay on the 10th, the 10th through the
           * 16th are visible and the 17th is not.
           */
          override fun isDateVisible(localDate: LocalDate) =
            firstVisibleDay <= localDate && localDate < firstVisibleDay.plusDays(7)
        }

        @Parcelize data class Month(
          val visibleMonth: YearMonth
        ) : Mode() {
          /**
           * Compares year and month only, so every day of the visible month counts, whatever its
           * day number.
           */
          override fun isDateVisible(localDate: LocalDate) =
            visibleMonth == localDate.yearMonth
        }

      }
    }
  }

  sealed class Msg {

    object OnViewCreated : Msg()

    data class AvailabilityResult(
      val result: Try<List<DayInfo>>, val selectFirstAvailableTime: Boolean
    ) : Msg()

    object OnBackClicked : Msg()

    object OnTodayDateClicked : Msg()

    data class OnDateClicked(val date: LocalDate) : Msg()

    data class OnDateDeselected(val date: LocalDate) : Msg()

    object OnExpandToMonthView : Msg()

    data class OnVisibleMonthUpdated(val month: YearMonth) : Msg()

    data class OnTimeClicked(val date: LocalDate, val time: LocalTime) : Msg()

    data class SelectNextAvailableTimeAfterDate(val date: LocalDate) : Msg()

    data class NextAvailableTimeAfterDateResult(
      val date: LocalDate, val result: Try<DateTimeInfo>
    ) : Msg()

    data class AddToWaitingListForDate(val date: LocalDate) : Msg()

  }

  sealed class Output {

    data class BarberAndTimeSelected(
      val barberSelectionInfo: SelectedBarberInfo,
      val dateTime: LocalDateTime,
      val timeAvailable: Boolean
    ) : Output() {
      override fun toString() =
        "BarberAndTimeSelected(barberSelectionInfo=$barberSelectionInfo, dateTime=$dateTime, timeAvailable=$timeAvailable)"
    }

    data class BarberChanged(
      val barberSelectionInfo: SelectedBarberInfo.WithBarber
    ) : Output()

    object TimeDeselected : Output()

    object BackToPreviousScreen : Output()

    data class WaitingListSelection(
      val barberSelectionInfo: SelectedBarberInfo,
      val date: LocalDate
    ) : Output()

  }

  fun interface ParentListener {
    fun onOutput(output: Output)
  }

  object Effects {

    /**
     * Waits delayInMillis, then hands the output to the parent listener; the block returns no Msg.
     */
    data class NotifyParent(
      val output: Output, val delayInMillis: Long = 0L
    ) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
      delay(delayInMillis)
      deps.parentListener.onOutput(output)
    })

    /**
     * One repository call covers the whole range; selectFirstAvailableTime is only echoed into the
     * result message.
     */
    data class LoadBarberAvailability(
      val barber: Barber,
      val shop: Shop,
      val rangeFrom: LocalDate,
      val rangeTo: LocalDate,
      val services: List<Service>,
      val selectFirstAvailableTime: Boolean
    ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
      Msg.AvailabilityResult(
        deps.availabilityTimesRepository.getBarberAvailability(barber, shop, services, rangeFrom, rangeTo),
        selectFirstAvailableTime
      )
    })

    data class LoadShopAvailability(
      val shop: Shop,
      val rangeFrom: LocalDate,
      val rangeTo: LocalDate,
      val services: List<Service>,
      val selectFirstAvailableTime: Boolean
    ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
      Msg.AvailabilityResult(
        deps.availabilityTimesRepository.getShopAvailability(shop, services, rangeFrom, rangeTo),
        selectFirstAvailableTime
      )
    })

    /** Each appointment's barber (or the shop) with its own services: the group's days (joinGroupDays). */
    data class LoadGroupAvailability(
      val apptsInfo: List<State.ApptInfo>,
      val shop: Shop,
      val rangeFrom: LocalDate,
      val rangeTo: LocalDate,
      val selectFirstAvailableTime: Boolean
    ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
      Msg.AvailabilityResult(
        apptsInfo.map { appt ->
          when (val barberInfo = appt.selectedBarber) {
            is SelectedBarberInfo.WithBarber -> deps.availabilityTimesRepository.getBarberAvailability(barberInfo.barber, shop, appt.services, rangeFrom, rangeTo)
            else -> deps.availabilityTimesRepository.getShopAvailability(shop, appt.services, rangeFrom, rangeTo)
          }
        }.reduce { days, other -> joinGroupDays(days, other) },
        selectFirstAvailableTime
      )
    })

    /**
     * The requested date is copied into the result message so the reply names the day it was asked
     * for.
     */
    data class LoadBarberNextAvailableTimeAfterDate(
      val barber: Barber,
      val shop: Shop,
      val services: List<Service>,
      val date: LocalDate
    ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
      Msg.NextAvailableTimeAfterDateResult(
        date,
        deps.availabilityTimesRepository.getBarberNextAvailableTimeAfterDate(barber, shop, date, services)
      )
    })

    data class LoadShopNextAvailableTimeAfterDate(
      val shop: Shop,
      val services: List<Service>,
      val date: LocalDate
    ) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
      Msg.NextAvailableTimeAfterDateResult(
        date,
        deps.availabilityTimesRepository.getShopNextAvailableTimeAfterDate(shop, date, services)
      )
    })

  }

  /** Two appointments' days as one: a time is free where it is free for both, a day off for one is off. */
  fun joinGroupDays(days: Try<List<DayInfo>>, other: Try<List<DayInfo>>): Try<List<DayInfo>> =
    if (days !is Try.Success) days else if (other !is Try.Success) other else Try.Success(days.value.map { day ->
      val otherDay = other.value.find { it.date == day.date }
      // A time is free only if it is available here and the same time is available on the other
      // appointment's same day. For example, 10:00 free for A but taken for B joins as taken; a
      // day missing from the other list has no free times.
      val free = { t: TimeInfo -> t.isAvailable && otherDay?.times?.any { it.time == t.time && it.isAvailable } == true }
      // Times that are not free are rebuilt as BarberTimeInfo with the same time and false, so
      // such entries lose any shop-wide details they had.
      val join = { times: List<TimeInfo> -> times.map { if (free(it)) it else TimeInfo.BarberTimeInfo(it.time, false) } }
      // The map runs over the first list, so days only in the other list are dropped. A Workday
      // takes the other day's type, or DayOff if the other has no such day, and any other type is
      // kept. availabilityLevel takes the minimum, e.g. 0.8 and 0.5 give 0.5, and 0.0 when the
      // other day is missing.
      day.copy(
        suggestedTimes = day.suggestedTimes.filter(free),
        morningTimes = join(day.morningTimes), afternoonTimes = join(day.afternoonTimes), eveningTimes = join(day.eveningTimes),
        type = if (day.type == DayType.Workday) otherDay?.type ?: DayType.DayOff else day.type,
        availabilityLevel = minOf(day.availabilityLevel, otherDay?.availabilityLevel ?: 0.0)
      )
    })

  /**
   * Returns null when no days are loaded or none qualifies; otherwise the earliest day that is
   * neither DayOff nor OutsideBookRange is clicked as if by the user.
   */
  fun selectFirstSelectableDay(state: State): Upd<State, Msg, Deps>? =
    state.calendarInfo.run {
      // The search runs on a copy whose selected date is cleared; the state passed on to
      // handleOnDateClicked keeps its own.
      findFirstDayWithCondition(
        state.copy(calendarInfo = copy(selectedDate = null))
      ) { _, dayInfo -> dayInfo.type != DayType.DayOff && dayInfo.type != DayType.OutsideBookRange }
    }?.run {
      // date here is the found DayInfo's date. keepCalendar false makes withCalendarDate open a
      // week starting at that day when it is not already visible.
      handleOnDateClicked(state.withCalendarDate(date, false), date, false)
    }

  /**
   * Sorting by date makes the result the earliest match regardless of the stored order.
   */
  fun findFirstDayWithCondition(state: State, predicate: (State, DayInfo) -> Boolean) =
    state.dayInfos?.asSequence()?.sortedBy { it.date }?.firstOrNull { day -> predicate(state, day) }

  fun handleOnDateClicked(
    state: State, date: LocalDate, keepCalendar: Boolean = true, showErrorAlert: Boolean = false
  ): Upd<State, Msg, Deps> =
    when (val dayInfo = state.dayInfos?.find { it.date == date }) {
      null -> {
        // A click on a day with no loaded info is always reported as an error.
        Logger.reportError(AssertionException("DateClicked $date with no dayInfo"))
        // With showErrorAlert, an error alert is shown and the clicked date's whole month is
        // reloaded without auto-selecting a time. A click on the 20th reloads the 1st through that
        // month's last day. Without it, the state is returned unchanged.
        if (showErrorAlert) Upd(
          state,
          setOf(
            AlertEffects.ShowAlert(
              Text.ResText(R.string.error_generic), AlertType.Error, { deps: Deps -> deps.alertShowerInputs }
            ),
            loadAvailabilityEffect(state, date.withDayOfMonth(1), date.yearMonth.atEndOfMonth(), false)
          )
        )
        else Upd(state, emptySet())
      }
      else -> state.withCalendarDate(date, keepCalendar).run {
        when (dayInfo.type) {
          // state.calendarInfo is the calendar of the incoming state, before withCalendarDate
          // moved it, while the barber comes from the moved state.
          DayType.DayOff -> withSelectedSlot(State.SelectedSlot.UnavailableDaySlot(
            selectedBarberInfo, state.calendarInfo, dayInfo.date, State.SelectedSlot.UnavailableDaySlot.Type.DayOff
          ))
          DayType.OutsideBookRange -> withSelectedSlot(State.SelectedSlot.UnavailableDaySlot(
            selectedBarberInfo, state.calendarInfo, dayInfo.date, State.SelectedSlot.UnavailableDaySlot.Type.OutsideBookRange
          ))
          else -> this
        }.run {
          // An unavailable day (DayOff or OutsideBookRange) keeps the calendar move and the
          // UnavailableDaySlot built above, and a log line records the click.
          if (selectedSlot is State.SelectedSlot.UnavailableDaySlot) {
            // Both branches return the state with no effects; only the log line differs.
            Logger.debug("Slot is UnavailableDaySlot")
            Upd(this, emptySet())
          }
          else Upd(this, emptySet())
        }
      }
    }

  /**
   * The guards run in order; the first that fails logs a reason and returns the state unchanged
   * with no effects.
   */
  fun handleOnTimeClicked(
    state: State, date: LocalDate, time: LocalTime
  ): Upd<State, Msg, Deps> {
    val dayInfo = state.dayInfos?.find { it.date == date }
    val timeInfo = dayInfo?.times?.find { it.time == time }
    val calendarInfo = state.calendarInfo

    return when {
      // A time click for a day other than the selected date is ignored, even if that day is
      // loaded.
      calendarInfo.selectedDate != date -> {
        Logger.debug("time can not be selected because days are not the same. expected ${calendarInfo.selectedDate}, but got $date")
        Upd(state, emptySet())
      }
      dayInfo == null -> {
        Logger.debug("time can not be selected due to no information about day: $date")
        Upd(state, emptySet())
      }
      timeInfo == null -> {
        Logger.debug("time can not be selected due to no information about time: $time")
        Upd(state, emptySet())
      }
      !timeInfo.isAvailable -> {
        Logger.debug("No time can be selected: $time")
        Upd(state, emptySet())
      }
      else -> {
        val defaultBarberInfo = state.selectedBarberInfo
        // A shop-wide time selects AnyBarber limited to the barber ids that time carries; other
        // times keep the first appointment's barber.
        val barberInfo = when (timeInfo) {
          is TimeInfo.ShopTimeInfo -> SelectedBarberInfo.AnyBarber(timeInfo.barberIds)
          else -> defaultBarberInfo
        }
        // Only the first appointment's slot is set, and the toolbar title is reset with
        // sendToolbarUpdate.
        Upd(
          state.withSelectedSlot(State.SelectedSlot.AvailableSlot(barberInfo, date.atTime(time))),
          setOf(sendToolbarUpdate())
        )
      }
    }
  }

  fun loadAvailabilityEffect(
    state: State, rangeFrom: LocalDate, rangeTo: LocalDate, selectFirstAvailableTime: Boolean
  ): Effekt<Deps, Msg> = state.selectedBarberInfo.let {
    // A specific barber loads that barber's availability. Any other selection loads availability
    // for the whole shop. A group loads every appointment's.
    when {
      // The group check comes first, so several appointments always load per appointment, even
      // when the first has a specific barber.
      !state.isSingleAppt -> Effects.LoadGroupAvailability(state.apptsInfo, state.shop, rangeFrom, rangeTo, selectFirstAvailableTime)
      it is SelectedBarberInfo.WithBarber -> Effects.LoadBarberAvailability(it.barber, state.shop, rangeFrom, rangeTo, state.services, selectFirstAvailableTime)
      else -> Effects.LoadShopAvailability(state.shop, rangeFrom, rangeTo, state.services, selectFirstAvailableTime)
    }
  }

  /**
   * Loads from today to the end of whichever month is later: two months after today, or the
   * selected date's month. Today in March with no selection ends at May's last day; a selected
   * date in July extends it to July's end; one in April still ends in May.
   */
  fun defaultAvailabilityEffect(state: State) = state.todayDate.let {
    loadAvailabilityEffect(
      state,
      it,
      maxOf(
        it.yearMonth.plusMonths(2), (state.calendarInfo.selectedDate?.yearMonth ?: it.yearMonth.plusMonths(2))
      ).atEndOfMonth(),
      false
    )
  }

  fun nextAvailableTimeEffect(
    state: State, date: LocalDate
  ): Effekt<Deps, Msg> = state.run {
    // Uses the first appointment's barber and services, even when there are several appointments.
    selectedBarberInfo.let { barberInfo ->
      when (barberInfo) {
        is SelectedBarberInfo.WithBarber -> Effects.LoadBarberNextAvailableTimeAfterDate(barberInfo.barber, shop, services, date)
        else -> Effects.LoadShopNextAvailableTimeAfterDate(shop, services, date)
      }
    }
  }

  /**
   * Sets the toolbar title to the choose_time text in the Normal colour mode, through the toolbar
   * inputs held by Deps.
   */
  fun sendToolbarUpdate() = BookingFlowEffects.SendToolbarInput<Deps, Msg>(
    BookingFlow.ToolbarInput.UpdateTitle(
      Text.ResText(R.string.choose_time),
      BookingFlow.Toolbar.TitleColorMode.Normal
    ),
    { deps: Deps -> deps.toolbarInputs }
  )

  // Selects [date]; a week starting at [date] is shown unless the date is already visible or the calendar is kept.
  fun State.withCalendarDate(date: LocalDate, keepCalendar: Boolean) =
    when (val mode = calendarInfo.mode) {
      // Any mode other than Week, such as Month, always collapses to a week starting at the date,
      // selects the date and clears the slot, whatever keepCalendar says.
      !is State.CalendarInfo.Mode.Week -> {
        val info = State.CalendarInfo.Mode.Week(date)
        copy(calendarInfo = State.CalendarInfo(info, date)).withSelectedSlot(null)
      }
      else -> when {
        // Re-clicking the selected date changes nothing, so the chosen slot survives.
        calendarInfo.selectedDate == date -> this
        mode.isDateVisible(date) -> copy(calendarInfo = calendarInfo.copy(selectedDate = date)).withSelectedSlot(null)
        // With keepCalendar true and the date outside the visible week, the else branch returns
        // the state unchanged: the date is not selected and the slot is not cleared.
        !keepCalendar -> State.CalendarInfo.Mode.Week(date).let {
          copy(calendarInfo = State.CalendarInfo(it, date)).withSelectedSlot(null)
        }
        else -> this
      }
    }

}
