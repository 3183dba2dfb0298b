/*
 * Screen state for the appointments list, built on MVICore's ActorReducerFeature: wishes go to the
 * actor, which turns each into a stream of effects, the reducer folds every effect into State, and
 * the news publisher turns some effects into one-off News. On creation the bootstrapper sends
 * GetAppointments, so loading starts without any outside call. Only GetAppointments touches the
 * repository; the other wishes map straight to matching effects.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.ActorImpl
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.BootStrapperImpl
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.Effect
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.News
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.NewsPublisherImpl
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.ReducerImpl
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.State
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature.Wish
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class AppointmentsListFeature @Inject constructor(appointmentRepository: AppointmentRepository) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(appointmentRepository),
    reducer = ReducerImpl(),
    newsPublisher =  NewsPublisherImpl()
) {

    /**
     * loading marks a fetch in progress and isLoaded that at least one fetch, error or close has
     * finished; both start false, and appointments starts empty.
     */
    data class State(
        val appointments: List<Appointment> = emptyList(),
        val loading: Boolean = false,
        val isLoaded: Boolean = false
    )

    sealed class Wish {
        object GetAppointments : Wish()
        data class SetAppointments(val appointments: List<Appointment>) : Wish()
        data class SelectAppointment(val appointment: Appointment) : Wish()
        object Close : Wish()
    }

    sealed class Effect {
        data class SetAppointments(val appointments: List<Appointment>) : Effect()
        data class SelectAppointment(val appointment: Appointment) : Effect()
        object Loading : Effect()
        data class Error(val it: Throwable) : Effect()
        object Close : Effect()
    }

    sealed class News {
        data class SelectAppointment(val appointment: Appointment) : News()
        object Close : News()
    }

    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> =
            Observable.just(Wish.GetAppointments)
    }

    class ActorImpl(
        private val appointmentRepository: AppointmentRepository
    ) : (State, Wish) -> Observable<out Effect> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> =
            when (wish) {
                is Wish.SetAppointments -> Observable.just(Effect.SetAppointments(wish.appointments))
                is Wish.SelectAppointment -> Observable.just(Effect.SelectAppointment(wish.appointment))
                is Wish.Close -> Observable.just(Effect.Close)
                is Wish.GetAppointments -> getAppointments()
            }

        /**
         * Sorts the fetched list earliest first, runs the repository work on the IO scheduler and
         * delivers results on the main thread. cast widens the stream's type so startWith can
         * prepend Loading, which is emitted at subscription before any fetch result. onErrorReturn
         * sits last, so a failure after Loading becomes a single Error effect and the stream
         * completes instead of erroring. For appointments at 10:00 and 09:00 the effects are
         * Loading, then SetAppointments([09:00, 10:00]).
         */
        private fun getAppointments(): Observable<Effect> =
            appointmentRepository.getAppointments()
                .map { appointments -> appointments.sortedWith(AscendingByDateTime<Appointment>()) }
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { Effect.SetAppointments(it) }
                .cast(Effect::class.java)
                .startWith(Effect.Loading)
                .onErrorReturn { Effect.Error(it) }
    }

    class ReducerImpl : (State, Effect) -> State {

        /**
         * SelectAppointment leaves State unchanged and only yields news. Tracing a fetch: Loading
         * gives loading=true, then SetAppointments gives loading=false and isLoaded=true with the
         * new list.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.SetAppointments -> state.copy(appointments = effect.appointments, loading = false, isLoaded = true)
                is Effect.SelectAppointment -> state
                is Effect.Error -> {
                    // An error is logged, then ends loading and marks the state loaded while
                    // keeping the previous appointments list.
                    Timber.e(effect.it)
                    state.copy(loading = false, isLoaded = true)
                }
                is Effect.Loading -> state.copy(loading = true)
                is Effect.Close -> state.copy(loading = false, isLoaded = true)
            }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {

        /**
         * Only SelectAppointment and Close produce news; every other effect returns null, which
         * publishes nothing.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.SelectAppointment -> News.SelectAppointment(effect.appointment)
                is Effect.Close -> News.Close
                else -> null
            }
    }
}
