/*
 * Holds the state of a sign-up form step with first name, last name and phone. It turns each user
 * wish into effects, folds those effects into a new State, and publishes one News event when the
 * user continues. Wishes go to ActorImpl, which validates the phone and gates Continue.
 * ReducerImpl applies each effect and recomputes readyToProceed after every field change, and
 * NewsPublisherImpl emits News.Continue only for Effect.Continue. processingContinue is set by
 * Continue and cleared only by AccountCreated or AccountCreationFailed, so one of those must
 * arrive after each accepted Continue before another can pass.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Observable as ObservableJust
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import com.badoo.mvicore.feature.ActorReducerFeature as AddAnimationRunnable
import kotlin.Function0 as Action
import kotlin.Function2 as DayPredicate
import com.badoo.mvicore.element.NewsPublisher as EffectBlock

class CreateAccountSecondStepFeature :
    AddAnimationRunnable<CreateAccountSecondStepFeature.Wish, CreateAccountSecondStepFeature.Effect, CreateAccountSecondStepFeature.State, CreateAccountSecondStepFeature.News>(
        initialState = State(),
        bootstrapper = BootStrapperImpl(),
        actor = ActorImpl(),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl(),
    ) {

    sealed class Wish {
        data class SetFirstName(val name: String) : Wish()
        data class SetLastName(val lastName: String) : Wish()
        data class SetPhone(val phone: String) : Wish()
        object Continue : Wish()
        object AccountCreated : Wish()
        object AccountCreationFailed : Wish()

        object Close : Wish()
    }

    sealed class Effect {
        data class SetFirstName(val firstName: String) : Effect()
        data class SetLastName(val lastName: String) : Effect()
        data class SetPhone(val phone: String) : Effect()
        data class SetPhoneCorrectness(val phoneValid: Boolean) : Effect()
        object Continue : Effect()
        object ProcessingContinueFinished : Effect()

    }

    data class State(
        val firstName: String = "",
        val lastName: String = "",
        val phone: String = "",
        val phoneError: Boolean = false,
        val readyToProceed: Boolean = false,
        val processingContinue: Boolean = false,
    )

    sealed class News {
        data class Continue(val firstName: String, val lastName: String, val phone: String) : News()
    }

    /**
     * Supplies no start-up wishes, so the feature waits for user input starting from the default
     * empty State.
     */
    class BootStrapperImpl : Action<ObservableJust<Wish>> {
        override fun invoke(): ObservableJust<Wish> {
            return empty()
        }
    }

    class ActorImpl : DayPredicate<State, Wish, ObservableJust<Effect>> {
        override fun invoke(state: State, wish: Wish): ObservableJust<Effect> {
            return when (wish) {
                is Wish.SetFirstName -> {
                    just(Effect.SetFirstName(wish.name))
                }
                is Wish.SetLastName -> {
                    just(Effect.SetLastName(wish.lastName))
                }
                is Wish.SetPhone -> {
                    val phone = wish.phone
                    val util = PhoneNumberUtil.getInstance()
                    // Numbers without a country code are read as US numbers
                    val phoneNumber = try {
                        util.parse(phone, "US")
                    } catch (e: NumberParseException) {
                        null
                    }

                    // A string the parser rejects gives null here and counts as invalid, as does a
                    // parsed number the library does not accept as a valid number.
                    val isValid = phoneNumber != null && util.isValidNumber(phoneNumber)
                    // SetPhone is emitted before SetPhoneCorrectness, so the reducer sees the new
                    // text first, and between the two effects readyToProceed uses the old
                    // phoneError. Example: with phoneError true and a valid number typed, the
                    // first effect keeps readyToProceed false. The second clears phoneError and
                    // sets readyToProceed true if both names are filled.
                    just<Effect>(Effect.SetPhone(phone))
                        .concatWith(just(Effect.SetPhoneCorrectness(isValid)))
                }
                is Wish.Continue -> {
                    // Emits no effect for a repeat Continue while one is in flight, or for any
                    // Continue while the form is incomplete.
                    if (state.processingContinue) {
                        empty()
                    } else {
                        if (!state.readyToProceed) {
                            empty()
                        } else {
                            just(Effect.Continue)
                        }
                    }
                }
                is Wish.AccountCreated -> {
                    // Success and failure both just end processing, and the entered fields stay in
                    // State, so the user can press Continue again.
                    just(Effect.ProcessingContinueFinished)
                }
                is Wish.AccountCreationFailed -> {
                    just(Effect.ProcessingContinueFinished)
                }
                is Wish.Close -> {
                    empty()
                }
            }
        }
    }

    class ReducerImpl : DayPredicate<State, Effect, State> {

        /**
         * isBlank also rejects whitespace-only input, so a first name of three spaces keeps
         * readyToProceed false.
         */
        private fun isFormValid(state: State) =
            !state.firstName.isBlank() && !state.lastName.isBlank() && !state.phone.isBlank() && !state.phoneError

        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.SetFirstName -> {
                    // Each field change copies the new value first and then checks the updated
                    // copy, so readyToProceed always reflects the value just set rather than the
                    // previous one.
                    val updated = state.copy(firstName = effect.firstName)
                    updated.copy(
                        readyToProceed = isFormValid(updated)
                    )
                }
                is Effect.SetLastName -> {
                    val updated = state.copy(lastName = effect.lastName)
                    updated.copy(
                        readyToProceed = isFormValid(updated)
                    )
                }
                is Effect.SetPhone -> {
                    val updated = state.copy(phone = effect.phone)
                    updated.copy(
                        readyToProceed = isFormValid(updated)
                    )
                }
                is Effect.SetPhoneCorrectness -> {
                    // Stores the inverse of validity, so phoneError is true when the number failed
                    // parsing or validation.
                    val updated = state.copy(phoneError = !effect.phoneValid)
                    updated.copy(
                        readyToProceed = isFormValid(updated)
                    )
                }
                is Effect.Continue -> state.copy(processingContinue = true)
                is Effect.ProcessingContinueFinished -> state.copy(processingContinue = false)
            }
        }
    }

    class NewsPublisherImpl : EffectBlock<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.Continue -> {
                    // Builds the event from the three fields of the state it is given, while every
                    // other effect returns null and publishes nothing.
                    News.Continue(
                        state.firstName,
                        state.lastName,
                        state.phone,
                    )
                }
                else -> null
            }
        }
    }
}
