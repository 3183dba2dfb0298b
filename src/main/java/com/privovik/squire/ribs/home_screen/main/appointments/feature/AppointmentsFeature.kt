/*
 * Backs an appointments screen with an MVICore feature. Each Wish goes to ActorImpl, which returns
 * a stream of Effects; ReducerImpl folds each Effect into State, and NewsPublisherImpl turns the
 * same Effect into one-off News for navigation and errors. The bootstrapper emits nothing, so all
 * work starts from wishes. A reservation arrives either ready-made through SetReservation, or by
 * code through SetReservationCode, which fetches it off the main thread. The reservation's state
 * string is stored in State and later decides what the action button does.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.feature

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.DateUtils
import com.privovik.resources.Text
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * The repository and brand info provider are passed only to the actor. State starts from its
 * defaults.
 */
class AppointmentsFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    brandInfoProvider: BrandInfoProvider,
) : ActorReducerFeature<AppointmentsFeature.Wish, AppointmentsFeature.Effect, AppointmentsFeature.State, AppointmentsFeature.News>(
    State(),
    BootStrapperImpl(),
    ActorImpl(appointmentRepository, brandInfoProvider),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    /**
     * The state field holds the raw state string of the last loaded reservation, and ActorImpl
     * reads it. viewVisible changes only on a ViewVisible effect.
     */
    data class State(
        val processing: Boolean = false,
        val appointments: List<Appointment> = emptyList(),
        val stateMessage: String = "",
        val statusMessage: Text = Text.PlainText("Upcoming"),
        val state: String = "",
        val reservationCode: String? = "",
        val viewVisible: Boolean = false,
    )

    sealed class Wish {
        data class ActionButtonClicked(val appointment: Appointment) : Wish()
        data class AppointmentClicked(val appointment: Appointment) : Wish()
        object BookClicked : Wish()
        data class SetReservation(val data: ApptByConfirmationResponse) : Wish()
        data class SetReservationCode(val code: String) : Wish()
        object Refresh : Wish()
        data class ViewVisible(val visible: Boolean) : Wish()
    }

    /**
     * Book, BookAgain, ShowAppointment and Refresh leave State unchanged and only exist to produce
     * News.
     */
    sealed class Effect {
        object StartedLoading : Effect()
        data class Loaded(val data: ApptByConfirmationResponse) : Effect()
        data class LoadFailed(val throwable: Throwable) : Effect()
        data class Book(val shop: Shop?) : Effect()
        data class BookAgain(val appointment: Appointment) : Effect()
        data class ShowAppointment(val appointment: Appointment) : Effect()
        object Refresh : Effect()
        data class ViewVisible(val visible: Boolean) : Effect()
    }

    /**
     * Loaded carries no data; the reservation data is read from State instead.
     */
    sealed class News {
        object Loaded : News()
        data class LoadFailed(val throwable: Throwable) : News()
        data class Book(val shop: Shop?) : News()
        data class BookAgain(val appointment: Appointment) : News()
        data class ShowAppointment(val appointment: Appointment) : News()
        object Refresh : News()
    }

    /**
     * Returns an empty stream, so no wish is sent when the feature is created.
     */
    internal class BootStrapperImpl : () -> Observable<Wish> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    internal class ActorImpl(
        private val appointmentRepository: AppointmentRepository,
        private val brandInfoProvider: BrandInfoProvider,
    ) : (State, Wish) -> Observable<out Effect> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.SetReservation -> Observable.just(Effect.Loaded(wish.data))
                is Wish.ActionButtonClicked -> if (state.state == "rebook") {
                    Observable.just(Effect.BookAgain(wish.appointment))
                } else {
                    Observable.just(Effect.ShowAppointment(wish.appointment))
                }
                is Wish.Refresh -> Observable.just(Effect.Refresh)
                is Wish.ViewVisible -> Observable.just(Effect.ViewVisible(wish.visible))
                is Wish.BookClicked -> {
                    // With more than one shop no shop is preselected
                    if (brandInfoProvider.shopsCount > 1) {
                        Observable.just(Effect.Book(null))
                    } else {
                        // With one shop or none, the shop of the first appointment in state is
                        // used. Because the reducer sorts appointments by date, this is the
                        // earliest one. If no appointments are loaded yet, the shop is null.
                        Observable.just(Effect.Book(state.appointments.firstOrNull()?.shop))
                    }
                }
                is Wish.AppointmentClicked -> Observable.just(Effect.ShowAppointment(wish.appointment))
                is Wish.SetReservationCode -> {
                    // A code equal to the one already in state skips the request and emits Observable.empty()
                    // instead. The reducer never writes reservationCode, so this only matches the
                    // initial value.
                    if (wish.code == state.reservationCode) {
                        Observable.empty()
                    } else {
                        // Loaded on success, LoadFailed on error, preceded by StartedLoading
                        ((appointmentRepository
                                    .loadByConfirmationCode(wish.code)
                                    .toObservable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()))
                                    .map { effect ->
                                Effect.Loaded(effect)
                            }.cast(Effect::class.java))
                            .onErrorReturn { error ->
                            Effect.LoadFailed(error)
                        }.startWith(Effect.StartedLoading)
                    }
                }
            }
        }
    }

    /**
     * Only StartedLoading, LoadFailed, Loaded and ViewVisible change State. LoadFailed clears
     * processing and keeps the appointments from before.
     */
    internal class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.LoadFailed -> {
                    state.copy(
                        processing = false,
                    )
                }

                is Effect.StartedLoading -> state.copy(
                    processing = true,
                )

                is Effect.Loaded -> {
                    val appt = effect.data.getPrimaryAppointment()
                    // A response without a primary appointment is logged and only processing is
                    // cleared; the rest of the state is kept as it was.
                    if (appt == null) {
                        Timber.e("Appointment must not be null: %s", effect)
                        state.copy(
                            processing = false,
                        )
                    } else {
                        // The primary appointment is added to the upcoming list, which is then
                        // sorted by date. For example, upcoming [Mar 5] plus primary Mar 1 gives
                        // [Mar 1, Mar 5], and the status is built from Mar 1. The list holds at
                        // least the primary appointment, so first() cannot fail here.
                        val upcoming = (effect.data.upcomingAppointments ?: emptyList())
                            .plus(appt)
                            .sortedBy { it.dateTime }

                        val first = upcoming.first()
                        val message = effect.data.message
                        val apptState = effect.data.state

                        // Both the date and the shop timezone come from the earliest appointment,
                        // not from the primary one. The timezone is null when that appointment has
                        // no shop.
                        val timezone = first.shop?.timezone
                        val time = first.dateTime

                        state.copy(
                            processing = false,
                            appointments = upcoming,
                            stateMessage = message,
                            statusMessage = when {
                                // "remind" and "confirm" produce the same upcoming text with the
                                // formatted date. Any other state, including "rebook", gets the
                                // date-less status_your_last text.
                                apptState == "remind" -> {
                                    Text.ResText(
                                        R.string.status_upcoming,
                                        listOf(DateUtils.formatDateTime(timezone, time))
                                    )
                                }
                                apptState == "confirm" -> {
                                    Text.ResText(
                                        R.string.status_upcoming,
                                        listOf(DateUtils.formatDateTime(timezone, time))
                                    )
                                }
                                else -> {
                                    Text.ResText(R.string.status_your_last)
                                }
                            },
                            state = effect.data.state,
                        )
                    }
                }
                is Effect.ViewVisible -> {
                    state.copy(
                        viewVisible = effect.visible,
                    )
                }
                is Effect.ShowAppointment -> {
                    // Navigation effects pass State through unchanged; NewsPublisherImpl turns
                    // them into News.
                    state
                }
                is Effect.Book -> {
                    state
                }
                is Effect.BookAgain -> {
                    state
                }

                Effect.Refresh -> state
            }
        }
    }

    /**
     * StartedLoading and ViewVisible fall into else and publish nothing. News.Loaded is published
     * for every Loaded effect, even when the reducer found no primary appointment and kept the old
     * appointments.
     */
    internal class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.LoadFailed -> News.LoadFailed(effect.throwable)
                is Effect.Loaded -> News.Loaded
                is Effect.ShowAppointment -> News.ShowAppointment(effect.appointment)
                is Effect.Book -> News.Book(effect.shop)
                is Effect.BookAgain -> News.BookAgain(effect.appointment)
                is Effect.Refresh -> News.Refresh
                else -> null
            }
    }
}
