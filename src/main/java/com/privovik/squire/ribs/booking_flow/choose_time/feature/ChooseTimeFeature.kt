/*
 * ActorImpl reads the current State, fetches availability through AvailabilityTimesApi on the io
 * scheduler and emits effects on the main thread. ReducerImpl folds each effect into State, and
 * NewsPublisherImpl turns time choices, waiting-list requests and errors into News. SetData fills
 * in the shop, barber and services that fetches use and starts the first month and day loads; a
 * load wished before it uses the initial empty shop id and no services. Each load emits a loading
 * effect before its result and turns a failure into an Error effect. Month availability builds up
 * in loadingByDay, and each time slot carries a random UUID that SelectTime looks up.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.common.trymonad.Try
import com.privovik.resources.Text
import com.privovik.squire.data.features.times.AvailabilityTimesApi
import com.privovik.squire.data.migration.Schedule
import com.privovik.squire.data.migration.Service
import com.privovik.squire.data.network.responses.Time
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime
import com.privovik.squire.ribs.booking_flow.choose_time.TimeBlock
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID

/**
 * The time picker of a shop or one of its barbers: the calendar shows each day's availability of
 * the visible month, the list the free times of the selected day (suggested ones first, then by
 * part of the day). Confirming a selected time ends the selection.
 */
class ChooseTimeFeature(
    type: ChooseTime.Type,
    timesApi: AvailabilityTimesApi,
) : ActorReducerFeature<ChooseTimeFeature.Wish, ChooseTimeFeature.Effect, ChooseTimeFeature.State, ChooseTimeFeature.News>(
    initialState = State(type = type),
    actor = ActorImpl(timesApi),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * today, visibleMonth and selectedDate come from the device clock when the State is created,
     * not from shopTimeZone.
     */
    data class State(
        val type: ChooseTime.Type,
        val shopId: String = "",
        val barberId: String? = null,
        val shopTimeZone: String = "UTC",
        val selectedServices: Collection<Service> = emptyList(),
        val shopWaitingListEnabled: Boolean = false,
        val today: LocalDate = LocalDate.now(),
        val visibleMonth: YearMonth = YearMonth.now(),
        val selectedDate: LocalDate = LocalDate.now(),
        // key = date, value = the day's availability (0 = nothing free)
        val loadingByDay: Map<LocalDate, Double> = emptyMap(),
        val suggested: TimeBlock? = null,
        val allAvailable: List<TimeBlock> = emptyList(),
        val selectedTime: Pair<Time, UUID>? = null,
        val isLoadingDays: Boolean = false,
        val isLoadingMonths: Boolean = false,
        val isLoadingSchedule: Boolean = false,
        val initialLoadCompleted: Boolean = false,
        val schedules: List<Schedule> = emptyList(),
    ) {
        /**
         * A time counts as chosen once SelectTime has found its slot. DayLoading and DataSet clear
         * it, so changing the day or the data hides the button.
         */
        val showNextButton: Boolean
            get() = selectedTime != null
    }

    sealed class Wish {
        data class SetData(
            val shopId: String,
            val shopTimeZone: String,
            val barberId: String?,
            val selectedServices: Collection<Service>,
            val shopWaitingListEnabled: Boolean,
        ) : Wish()

        data class SetSuggestedAndAvailable(val suggested: TimeBlock, val allAvailable: List<TimeBlock>) : Wish()
        /**
         * uid is the UUID given to a slot when its day was loaded, not a property of the time
         * itself.
         */
        data class SelectTime(val uid: UUID) : Wish()
        object ConfirmSelection : Wish()
        data class SelectDate(val date: LocalDate) : Wish()
        object GoToday : Wish()
        data class SelectMonth(val yearMonth: YearMonth) : Wish()
        object NextAvailableTime : Wish()
        /**
         * Publishes PutOnWaitingList with the selected date, whatever shopWaitingListEnabled
         * holds.
         */
        object PutOnWaitingList : Wish()
    }

    sealed class Effect {
        data class DataSet(val wish: Wish.SetData) : Effect()
        data class MonthLoading(val yearMonth: YearMonth) : Effect()
        data class MonthLoaded(val loadByDay: Map<LocalDate, Double>) : Effect()
        data class DayLoading(val date: LocalDate) : Effect()
        data class DayLoaded(val date: LocalDate, val suggested: TimeBlock?, val allAvailable: List<TimeBlock>) : Effect()
        data class TimeSelected(val selectedTime: Pair<Time, UUID>) : Effect()
        data class Finished(val selectedTime: Time) : Effect()
        data class WaitingListDate(val date: LocalDate) : Effect()
        data class Error(val throwable: Throwable) : Effect()
    }

    sealed class News {
        data class FinishedSelection(val selectedTime: Time) : News()
        data class PutOnWaitingList(val selectedDate: LocalDate) : News()
        data class ErrorOccurred(val throwable: Throwable) : News()
    }

    /**
     * Runs each wish against the state at the moment the wish arrives; effects emitted later do
     * not update the state its observables have already captured.
     */
    class ActorImpl(private val timesApi: AvailabilityTimesApi) : (State, Wish) -> Observable<out Effect> {

        /**
         * NextAvailableTime looks only at days already in loadingByDay. With day 10 selected and
         * entries day 11 → 0.0 and day 12 → 0.4, it selects day 12. If no later day with
         * availability is loaded, it emits nothing. GoToday uses the today fixed when the state
         * was created.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.SetData -> {
                // The reducer has not seen DataSet yet, so the loads below are built from this
                // copy so that they fetch for the new shop, barber and services.
                val newState = state.copy(
                    shopId = wish.shopId,
                    barberId = wish.barberId,
                    shopTimeZone = wish.shopTimeZone,
                    selectedServices = wish.selectedServices,
                )
                // concatWith runs the parts in order: DataSet, then the month of the current
                // selectedDate, then that day, whose fetch starts only after the month's has
                // completed.
                Observable.just<Effect>(Effect.DataSet(wish))
                    .concatWith(loadMonth(newState, YearMonth.from(state.selectedDate)))
                    .concatWith(loadDay(newState, state.selectedDate))
            }
            is Wish.SetSuggestedAndAvailable ->
                Observable.just(Effect.DayLoaded(state.selectedDate, wish.suggested, wish.allAvailable))
            is Wish.SelectTime -> {
                // The same time can sit both in the suggested block and in a part-of-day block
                // under different UUIDs, so matching on uid finds the exact slot tapped. An
                // unknown uid emits nothing.
                val slot = (listOfNotNull(state.suggested) + state.allAvailable)
                    .flatMap { it.slots }
                    .firstOrNull { it.second == wish.uid }
                if (slot == null) Observable.empty() else Observable.just(Effect.TimeSelected(slot))
            }
            is Wish.ConfirmSelection -> state.selectedTime
                ?.let { Observable.just(Effect.Finished(it.first)) }
                ?: Observable.empty()
            is Wish.SelectDate -> selectDate(state, wish.date)
            is Wish.GoToday -> selectDate(state, state.today)
            is Wish.SelectMonth -> loadMonth(state, wish.yearMonth)
            is Wish.NextAvailableTime -> state.loadingByDay
                .filter { it.value > 0 && it.key > state.selectedDate }
                .keys.minOrNull()
                ?.let { selectDate(state, it) }
                ?: Observable.empty()
            is Wish.PutOnWaitingList -> Observable.just(Effect.WaitingListDate(state.selectedDate))
        }

        /**
         * Reloads the month only when date falls outside visibleMonth. Moving from the visible
         * month into the next one emits the month load and then the day load; a date inside the
         * visible month loads only the day.
         */
        private fun selectDate(state: State, date: LocalDate): Observable<Effect> {
            val month = YearMonth.from(date)
            val monthLoad = if (month == state.visibleMonth) Observable.empty<Effect>() else loadMonth(state, month)
            return monthLoad.concatWith(loadDay(state, date))
        }

        /** The availability of each day of [month], for the calendar. */
        private fun loadMonth(state: State, month: YearMonth): Observable<Effect> =
            Observable.fromCallable<Effect> {
                // The callable covers the whole month, first to last day, in one fetch on the io
                // scheduler. Because startWith emits MonthLoading first, visibleMonth switches
                // before the data arrives and stays switched if the fetch fails.
                val from = month.atDay(1)
                val to = month.atEndOfMonth()
                Effect.MonthLoaded(fetch(state, from, to).associate { it.day to it.availability })
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { Effect.Error(it) }
                .startWith(Effect.MonthLoading(month))

        /** The free times of [date]: the suggested block and one block per part of the day. */
        private fun loadDay(state: State, date: LocalDate): Observable<Effect> =
            Observable.fromCallable<Effect> {
                // Fetches a one-day range and keeps the entry for that date. If none comes back,
                // suggested is null and the list of parts is empty.
                val day = fetch(state, date, date).firstOrNull { it.day == date }
                // Block titles are fixed English strings: Suggested for you first, then one block
                // per part of the day in the order fetch lists them. A block is kept even when its
                // part has no free times.
                Effect.DayLoaded(
                    date,
                    day?.let { TimeBlock(Text.PlainText("Suggested for you"), it.suggested.withIds()) },
                    day?.parts.orEmpty().map { (name, times) -> TimeBlock(Text.PlainText(name), times.withIds()) },
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { Effect.Error(it) }
                .startWith(Effect.DayLoading(date))

        /**
         * Each call draws fresh UUIDs, so reloading a day gives its slots new ids and an earlier
         * uid no longer matches.
         */
        private fun List<Time>.withIds(): List<Pair<Time, UUID>> = map { it to UUID.randomUUID() }

        /** A barber's days when a barber is chosen, else the shop's (any barber). */
        private fun fetch(state: State, from: LocalDate, to: LocalDate): List<Day> = runBlocking {
            // runBlocking holds the calling thread until the suspend call returns. Only the
            // callables in loadMonth and loadDay call fetch, so that thread is an io one.
            val barberId = state.barberId
            if (barberId != null) {
                // The barber endpoint takes the total length of the chosen services; for example,
                // services of 30 and 45 give 75.
                val duration = state.selectedServices.sumOf { it.duration }.toLong()
                when (val result = timesApi.getBarberScheduleTimeRange(barberId, from.toString(), to.toString(), duration)) {
                    is Try.Success -> result.value.map { response ->
                        fun List<com.privovik.squire.data.features.times.BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>.free() =
                            filter { it.available }.map { Time(it.time.toDate()) }
                        Day(
                            response.day,
                            response.availability,
                            response.suggestedTimes.free(),
                            listOf(
                                "Morning" to response.times.morning.free(),
                                "Afternoon" to response.times.afternoon.free(),
                                "Evening" to response.times.evening.free(),
                            ),
                        )
                    }
                    is Try.Failure -> throw result.error
                }
            } else {
                // The shop endpoint takes the service ids joined by commas; for example, ids a and
                // b give a,b.
                val services = state.selectedServices.joinToString(",") { it.id }
                // A Failure is rethrown, which makes the callable fail, and the caller's
                // onErrorReturn then emits Error.
                when (val result = timesApi.getShopScheduleTimeRange(state.shopId, from.toString(), to.toString(), services)) {
                    is Try.Success -> result.value.map { response ->
                        fun List<com.privovik.squire.data.features.times.ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>.free() =
                            filter { it.available }.map { Time(it.time.toDate(), it.barberIds) }
                        Day(
                            response.day,
                            response.availability,
                            response.suggestedTimes.free(),
                            listOf(
                                "Morning" to response.times.morning.free(),
                                "Afternoon" to response.times.afternoon.free(),
                                "Evening" to response.times.evening.free(),
                            ),
                        )
                    }
                    is Try.Failure -> throw result.error
                }
            }
        }

        private fun ZonedDateTime.toDate(): Date = Date.from(toInstant())

        /**
         * Holds one day from either endpoint in a common form, so both branches feed the same
         * month and day code.
         */
        private class Day(
            val day: LocalDate,
            val availability: Double,
            val suggested: List<Time>,
            val parts: List<Pair<String, List<Time>>>,
        )
    }

    /**
     * Each loading flag goes up on its Loading effect and down on the matching Loaded effect or on
     * Error. Error also sets initialLoadCompleted, so a failed first load does not leave the
     * picker waiting.
     */
    class ReducerImpl : (State, Effect) -> State {
        /**
         * MonthLoaded adds to loadingByDay rather than replacing it, so days from months loaded
         * earlier stay searchable and a reload overwrites only its own days. DataSet does not
         * clear the map.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.DataSet -> state.copy(
                shopId = effect.wish.shopId,
                barberId = effect.wish.barberId,
                shopTimeZone = effect.wish.shopTimeZone,
                selectedServices = effect.wish.selectedServices,
                shopWaitingListEnabled = effect.wish.shopWaitingListEnabled,
                selectedTime = null,
            )
            is Effect.MonthLoading -> state.copy(visibleMonth = effect.yearMonth, isLoadingMonths = true)
            is Effect.MonthLoaded -> state.copy(loadingByDay = state.loadingByDay + effect.loadByDay, isLoadingMonths = false)
            is Effect.DayLoading -> state.copy(selectedDate = effect.date, isLoadingDays = true, selectedTime = null)
            is Effect.DayLoaded -> state.copy(
                selectedDate = effect.date,
                suggested = effect.suggested,
                allAvailable = effect.allAvailable,
                isLoadingDays = false,
                initialLoadCompleted = true,
            )
            is Effect.TimeSelected -> state.copy(selectedTime = effect.selectedTime)
            is Effect.Finished, is Effect.WaitingListDate -> state
            is Effect.Error -> state.copy(isLoadingDays = false, isLoadingMonths = false, initialLoadCompleted = true)
        }
    }

    /**
     * Only Finished, TimeSelected, WaitingListDate and Error reach the parent; loading and data
     * effects stay inside.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Because TimeSelected already publishes FinishedSelection, a ConfirmSelection after a tap
         * publishes it a second time with the same time.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Finished -> News.FinishedSelection(effect.selectedTime)
            // the picker has no confirm button of its own: a tapped time is the chosen one (the parent's button confirms)
            is Effect.TimeSelected -> News.FinishedSelection(effect.selectedTime.first)
            is Effect.WaitingListDate -> News.PutOnWaitingList(effect.date)
            is Effect.Error -> News.ErrorOccurred(effect.throwable)
            else -> null
        }
    }
}
