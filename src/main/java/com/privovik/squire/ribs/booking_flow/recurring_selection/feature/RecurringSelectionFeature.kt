/*
 * Holds the recurrence choice for one appointment and saves it to the server as an MVICore
 * feature. The actor turns wishes into effects, and the reducer folds those effects into State.
 * The news publisher turns Success and Close effects into News for the parent. Save reads
 * selectedPeriod from the current State, so a SelectedPeriod wish must be reduced before Save for
 * that period to be sent.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class RecurringSelectionFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    errorShower: CanShowError,
    params: RecurringSelectionBuilder.Params
) : ActorReducerFeature<RecurringSelectionFeature.Wish, RecurringSelectionFeature.Effect, RecurringSelectionFeature.State, RecurringSelectionFeature.News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(appointmentRepository, params.appointmentId),
    reducer = ReducerImpl(errorShower),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * periods lists the choices offered, in weeks; the default selectedPeriod of 0 is none of them
     * and is saved as not recurring.
     */
    data class State(
        val periods: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7, 8),
        val selectedPeriod: Int = 0,
        val isLoading: Boolean = false
    )

    sealed class Wish {
        data class SelectedPeriod(val weeks: Int) : Wish()
        object Save : Wish()
        object Close : Wish()
    }

    sealed class Effect {
        data class Error(val t: Throwable) : Effect()
        data class SelectPeriod(val weeks: Int) : Effect()
        object Loading : Effect()
        object Success : Effect()
        object Close : Effect()
    }

    sealed class News {
        object Close : News()
        data class Period(val weeks: Int) : News()
    }

    /**
     * Emits no wishes, so the feature starts idle with the default State.
     */
    class BootStrapperImpl : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

    class ActorImpl(private val appointmentRepository: AppointmentRepository, private val appointmentId: String) :
        Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.SelectedPeriod -> {
                    Observable.just(Effect.SelectPeriod(wish.weeks))
                }

                Wish.Save -> {
                    val selectedPeriod = state.selectedPeriod

                    // selected period is in weeks, the API expects days
                    val days = selectedPeriod * 7

                    // For selectedPeriod 2 this is 14, sent with isRecurring true; for 0 it is 0,
                    // sent with isRecurring false.
                    val finalDays = days

                    // The request runs on the IO scheduler and results arrive on the main thread.
                    // Loading is emitted first so the reducer can show progress, then Success, or
                    // Error if the request fails. Failures become an Error effect rather than
                    // ending the stream, and the cast widens Success to Effect so onErrorReturn
                    // can supply Error.
                    val time = appointmentRepository.api
                        .updateAppointment(
                            appointmentId, mapOf(
                                "isRecurring" to (finalDays > 0),
                                "recurrEveryNumDays" to finalDays,
                            )
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { Effect.Success }
                        .cast(Effect::class.java)
                        .onErrorReturn { Effect.Error(it) }
                        .toObservable()
                        .startWith(Effect.Loading)
                    time
                }

                Wish.Close -> {
                    Observable.just(Effect.Close)
                }

            }
        }
    }

    class ReducerImpl(private val errorShower: CanShowError) : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.Error -> {
                    // An Error effect also logs the throwable and shows an error through
                    // CanShowError, so this reducer has side effects.
                    Timber.e(effect.t)
                    errorShower.showError()
                    state.copy(isLoading = false)
                }

                Effect.Loading -> {
                    state.copy(isLoading = true)
                }

                Effect.Success -> {
                    state.copy(isLoading = false)
                }

                // Close leaves state unchanged; its only result is News.Close from the publisher.
                Effect.Close -> {
                    state
                }

                is Effect.SelectPeriod -> {
                    // Stores the weeks as given; the value is not checked against periods.
                    state.copy(selectedPeriod = effect.weeks)
                }
            }
        }
    }

    /**
     * Only Success and Close produce news; Loading, Error and SelectPeriod produce none.
     */
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                Effect.Success -> {
                    // Reports weeks, not the days sent to the API; Success does not alter
                    // selectedPeriod, so this matches the saved value unless a SelectedPeriod
                    // effect was reduced while the request ran.
                    News.Period(state.selectedPeriod)
                }
                Effect.Close -> {
                    News.Close
                }
                else -> null
            }
        }
    }
}
