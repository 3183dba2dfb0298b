/*
 * Runs the appointment lookup state machine. The actor turns each wish into effects, the reducer
 * folds every effect into State, and the news publisher turns selected effects into one-off News
 * for the parent. Sending a code loads the appointment by its confirmation code on an IO thread,
 * with the result held back until at least one second has passed. On success it emits
 * AppointmentFound, which updates state, and then ReturnAppointment, which publishes news. The
 * bootstrapper emits nothing, so the feature starts with a hidden keyboard, an empty code and an
 * Idle field.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature

import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.network.error.RetrofitException
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.ActorImpl
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.BootStrapperImpl
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.Effect
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.News
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.NewsPublisherImpl
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.ReducerImpl
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.State
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature.Wish
import com.privovik.squireui.inputs.VerificationCodeTextfield
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppointmentLookupFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    errorShower: CanShowError,
    customerRepository: CustomerRepository
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(appointmentRepository, customerRepository, errorShower),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    sealed class Wish {
        object EditingCode : Wish()
        data class SendCode(val code: String) : Wish()
        data class SwitchKeyboard(val visible: Boolean) : Wish()
        object Close : Wish()
        object RepeatKeyboardCommand : Wish()
    }

    sealed class Effect {
        /**
         * Execute passes a wish straight to the reducer, for wishes that only change state or
         * change nothing.
         */
        data class Execute(val wish: Wish) : Effect()
        object StartedProcessing : Effect()
        data class AppointmentFound(val appointment: ApptByConfirmationResponse) : Effect()
        /**
         * Success is split across two effects: the reducer acts on AppointmentFound, and the
         * publisher emits news only for ReturnAppointment, which arrives after it.
         */
        data class ReturnAppointment(val appointment: ApptByConfirmationResponse) : Effect()
        data class FailedValidation(val throwable: Throwable) : Effect()
        object Close : Effect()
    }

    data class State(
        val keyboardIsShown: Boolean = false,
        val code: String = "",
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle
    )

    sealed class News {
        data class AppointmentFound(val appointment: ApptByConfirmationResponse) : News()
        object Close : News()
    }

    class BootStrapperImpl : () -> Observable<out Wish> {
        override fun invoke(): Observable<out Wish> = Observable.empty()
    }

    class ActorImpl(
        private val appointmentRepository: AppointmentRepository,
        private val customerRepository: CustomerRepository,
        private val errorShower: CanShowError
    ) : (State, Wish) -> Observable<out Effect> {
        /**
         * Every wish except SendCode maps synchronously to exactly one effect.
         * RepeatKeyboardCommand re-sends the current visibility, so keyboardIsShown=true yields
         * SwitchKeyboard(true), and the reducer sets that same value again.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Close -> Observable.just(Effect.Close)

            is Wish.EditingCode -> Observable.just(Effect.Execute(wish))

            is Wish.SendCode -> {
                // startWith emits StartedProcessing before the lookup is subscribed, so the field
                // shows Processing right away.
                with(wish.code) {
                    // The zip finishes only when both the lookup and the timer have finished. A
                    // lookup that answers in 200 ms is delivered at 1 s, and one that takes 3 s is
                    // delivered at 3 s. An error from the lookup ends the zip at once.
                    Single.zip(
                        appointmentRepository.loadByConfirmationCode(this),
                        Single.timer(1, TimeUnit.SECONDS),
                        { appointment, _ -> appointment }
                    )
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { appointment ->
                            Observable.just(
                                Effect.AppointmentFound(appointment),
                                Effect.ReturnAppointment(appointment)
                            )
                        }
                        .cast(Effect::class.java)
                        .onErrorResumeNext { error: Throwable ->
                            // Only the server refusing the code (an HTTP error under 500) marks it
                            // invalid; a network or server failure is shown as an error instead.
                            if (error is RetrofitException && error.kind == RetrofitException.Kind.HTTP && error.response!!.code() < 500) {
                                // For example, a 404 leads to FailedValidation, which marks the
                                // field Invalid and shows the keyboard. A 503 or a network failure
                                // takes the branch below instead.
                                Observable.just(Effect.FailedValidation(error))
                            } else {
                                errorShower.showError(error)
                                // EditingCode is reused here so the reducer moves the field out of
                                // Processing and back to Idle after the error is shown.
                                Observable.just(Effect.Execute(Wish.EditingCode))
                            }
                        }
                        .startWith(Effect.StartedProcessing)
                }
            }

            is Wish.SwitchKeyboard -> Observable.just(Effect.Execute(wish))

            is Wish.RepeatKeyboardCommand -> Observable.just(Effect.Execute(Wish.SwitchKeyboard(state.keyboardIsShown)))
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * Close, SendCode, RepeatKeyboardCommand and ReturnAppointment leave state unchanged.
         * EditingCode resets the field to Idle, and SwitchKeyboard copies its visibility into
         * state.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Close -> state
            is Effect.Execute -> when (val wish = effect.wish) {
                is Wish.SendCode -> state
                is Wish.EditingCode -> state.copy(
                    codeState = VerificationCodeTextfield.State.Idle
                )
                is Wish.SwitchKeyboard -> state.copy(
                    keyboardIsShown = wish.visible
                )
                is Wish.Close -> state
                is Wish.RepeatKeyboardCommand -> state
            }

            is Effect.AppointmentFound -> state.copy(
                keyboardIsShown = false,
                codeState = VerificationCodeTextfield.State.Valid
            )

            is Effect.FailedValidation -> state.copy(
                keyboardIsShown = true,
                codeState = VerificationCodeTextfield.State.Invalid
            )

            is Effect.StartedProcessing -> state.copy(
                codeState = VerificationCodeTextfield.State.Processing
            )

            is Effect.ReturnAppointment -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Only Close and ReturnAppointment produce news. The parent therefore hears about a found
         * appointment once, after the preceding AppointmentFound effect has already set the field
         * to Valid.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.AppointmentFound -> null
            is Effect.Execute -> null
            is Effect.StartedProcessing -> null
            is Effect.FailedValidation -> null
            is Effect.Close -> News.Close
            is Effect.ReturnAppointment -> News.AppointmentFound(effect.appointment)
        }
    }

}
