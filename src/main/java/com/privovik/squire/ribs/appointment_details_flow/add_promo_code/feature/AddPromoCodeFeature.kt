/*
 * Runs the add-promo-code screen as an MVICore feature. Each Wish goes to the actor, which turns
 * it into Effects, sometimes through an AppointmentRepository call run on the IO scheduler and
 * observed on the Android main thread. The reducer folds each Effect into State, and the news
 * publisher turns the close and code-applied Effects into News for outside listeners. State starts
 * from the injected AppointmentForValidation. Since the bootstrapper emits nothing, the state
 * changes only when wishes arrive.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature

import com.privovik.resources.Text
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import toothpick.InjectConstructor
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

@InjectConstructor
class AddPromoCodeFeature(
    appointmentForValidation: AppointmentForValidation,
    appointmentRepository: AppointmentRepository
) :
    ActorReducerFeature<AddPromoCodeFeature.Wish, AddPromoCodeFeature.Effect, AddPromoCodeFeature.State, AddPromoCodeFeature.News>(
        initialState = State(appointmentInfo = appointmentForValidation),
        bootstrapper = BootStrapperImpl(),
        actor = ActorImpl(appointmentRepository),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl()
    ) {

    /**
     * isLoading is set by LoadingStarted and cleared by ErrorText or either applied effect.
     * Nothing in the reducer resets isApplied to false once it is true.
     */
    data class State(
        val isLoading: Boolean = false,
        val isApplied: Boolean = false,
        val code: String = "",
        val errorMessage: Text? = null,
        val appointmentInfo: AppointmentForValidation? = null
    )


    sealed class Wish {
        object Close : Wish()
        data class Apply(val code: String) : Wish()
        data class UpdateText(val input: String) : Wish()
        data class SetAppointment(val appointment: AppointmentForValidation) : Wish()
    }

    sealed class Effect() {
        object Close : Effect()
        object LoadingStarted : Effect()
        object RemoveError : Effect()
        data class ErrorText(val message: Text) : Effect()
        data class SetAppointment(val appointment: AppointmentForValidation) : Effect()
        data class CodeApplied(val code: String, val amount: Int) : Effect()
        data class CodeAppliedAppt(val appointment: Appointment) : Effect()
    }

    sealed class News {
        data class CodeAppliedAppt(val appointment: Appointment) : News()
        data class CodeApplied(val code: String, val amount: Int) : News()
        object Cancelled : News()
    }

    /**
     * Emits no wishes, so the feature stays at its initial state until the first wish arrives.
     */
    class BootStrapperImpl : () -> Observable<Wish> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    class ActorImpl(private val appointmentRepository: AppointmentRepository) :
        (State, Wish) -> Observable<out Effect> {
        /**
         * Maps each wish to a stream of effects. Only Apply reaches the repository; the other
         * wishes each produce exactly one effect synchronously.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.Apply -> {
                    // With no appointment info, a single ErrorText is emitted without
                    // LoadingStarted, so isLoading is never raised on this path.
                    val appInfo = state.appointmentInfo
                    if (appInfo == null) {
                        Observable.just(Effect.ErrorText(Text.PlainText("Something is wrong")))
                    } else {
                        // A null or blank id sends a copy of the appointment, with the promo code
                        // set, to validateAppointment. Otherwise the code goes to
                        // updateAppointment for that id. Both paths emit LoadingStarted first
                        // through startWith, then one result effect.
                        val appointmentId = appInfo.appointmentId
                        // Appointment without an id: validate it with the promo code applied.
                        if (appointmentId == null || appointmentId.isBlank()) {
                            ((appointmentRepository
                                        .validateAppointment(appInfo.copy(promoCode = wish.code))
                                        .toObservable()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()))
                                        .map<Effect> {
                                    // The amount is the response's totals.total, falling back to 0
                                    // when data, totals or total is null.
                                    Effect.CodeApplied(
                                        wish.code,
                                        it.data?.totals?.total ?: 0
                                    )
                                })
                                .onErrorReturn {
                                // onErrorReturn turns a failed call into an ErrorText, so the
                                // effect stream completes normally instead of erroring. The
                                // throwable's message is used when present, and the fixed text
                                // otherwise.
                                Effect.ErrorText(
                                    Text.PlainText(
                                        it.message ?: "Error Applying Promo"
                                    )
                                )
                            }
                                .startWith(Effect.LoadingStarted)
                        } else {
                            ((appointmentRepository
                                        .updateAppointment(
                                            appointmentId,
                                            wish.code
                                        )
                                        .toObservable()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()))
                                        .map {
                                    // A successful response with null data is still treated as a
                                    // failure and yields the fixed error text.
                                    val appointment = it.data
                                    if (appointment != null) {
                                        Effect.CodeAppliedAppt(appointment)
                                    } else {
                                        Effect.ErrorText(Text.PlainText("Error Applying Promo"))
                                    }
                                }
                                    .cast(Effect::class.java))
                                    .onErrorReturn {
                                // Same error mapping as the validation path. The preceding cast
                                // lets the mixed effects share the Effect type.
                                Effect.ErrorText(
                                    Text.PlainText(
                                        it.message ?: "Error Applying Promo"
                                    )
                                )
                            }
                                .startWith(Effect.LoadingStarted)
                        }
                    }
                }
                is Wish.UpdateText -> {
                    // Typing only clears a shown error; the typed text is not stored in State.
                    Observable.just(Effect.RemoveError)
                }
                is Wish.SetAppointment -> {
                    // Replaces the appointment that the next Apply will validate or update.
                    Observable.just(Effect.SetAppointment(appointment = wish.appointment))
                }
                is Wish.Close -> {
                    // The reducer leaves State unchanged for this effect; only the news publisher
                    // reacts to it.
                    Observable.just(Effect.Close)
                }
            }
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * For example, Apply on an appointment with an id produces LoadingStarted (isLoading true,
         * error cleared), then CodeAppliedAppt (isLoading false, isApplied true).
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Close -> state
            is Effect.LoadingStarted -> state.copy(isLoading = true, errorMessage = null)
            is Effect.RemoveError -> state.copy(errorMessage = null)
            is Effect.ErrorText -> state.copy(isLoading = false, errorMessage = effect.message)
            is Effect.CodeApplied -> state.copy(
                isLoading = false,
                isApplied = true,
                errorMessage = null
            )
            is Effect.CodeAppliedAppt -> state.copy(
                isLoading = false,
                isApplied = true,
                errorMessage = null
            )
            is Effect.SetAppointment -> state.copy(appointmentInfo = effect.appointment)
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Loading, error, text and appointment effects return null and publish nothing. Close
         * becomes Cancelled, and both applied effects pass their data through unchanged.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Close -> News.Cancelled
            is Effect.CodeApplied -> News.CodeApplied(effect.code, effect.amount)
            is Effect.CodeAppliedAppt -> News.CodeAppliedAppt(effect.appointment)
            else -> null
        }
    }
}
