/*
 * Collects a first name, last name, phone and email, checks the phone and email, and reports when
 * the user may continue or wants to close. The bootstrapper sends one prefill wish. The actor
 * turns each wish into effects, checking the phone with libphonenumber and the email with
 * isValidEmail. The reducer folds each effect into an immutable State and recomputes
 * readyToProceed after every change. The news publisher turns Continue and Close effects into
 * News, and a Continue wish only produces an effect when the reducer has marked the state ready.
 */
package com.privovik.squire.ribs.auth_flow.required_information.feature

import com.privovik.common.utils.isValidEmail
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import toothpick.InjectConstructor
import com.badoo.mvicore.feature.ActorReducerFeature
import kotlin.Function2
import io.reactivex.Observable
import kotlin.Function0
import kotlin.Function3

/**
 * Wires a default State, one bootstrapper, actor, reducer and news publisher together; the build
 * params are read only by the bootstrapper to prefill the form.
 */
@InjectConstructor
class RequiredInformationFeature(

    requiredInformationBuildParams: RequiredInformationBuildParams

) : ActorReducerFeature<RequiredInformationFeature.Wish, RequiredInformationFeature.Effect, RequiredInformationFeature.State, RequiredInformationFeature.News>(
    State(),
    BootStrapperImpl(requiredInformationBuildParams),
    ActorImpl(),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    /**
     * Each Enabled flag is true while its field may be edited; the Error flags change only through
     * a correctness effect, and readyToProceed is never set from outside but derived by the
     * reducer.
     */
    data class State(
        val firstName: String = "",
        val firstNameEnabled: Boolean = true,
        val lastName: String = "",
        val lastNameEnabled: Boolean = true,
        val phone: String = "",
        val phoneEnabled: Boolean = true,
        val phoneError: Boolean = false,
        val email: String = "",
        val emailEnabled: Boolean = true,
        val emailError: Boolean = false,
        val readyToProceed: Boolean = false
    )

    sealed class Wish {

        data class SetCustomerInfoFromInput(
            val firstName: String,
            val lastName: String,
            val phone: String,
            val email: String
        ) : Wish()

        data class SetFirstName(
            val firstName: String
        ) : Wish()

        data class SetLastName(
            val lastName: String
        ) : Wish()

        data class SetPhone(
            val phone: String
        ) : Wish()

        data class SetEmail(
            val email: String
        ) : Wish()

        object Continue : Wish()

        object Close : Wish()
    }

    sealed class Effect {

        /**
         * Carries a wish that the reducer applies as it is, with no validation in the actor.
         */
        data class Execute(val wish: Wish) : Effect()

        data class SetPhone(val phone: String) : Effect()

        data class SetPhoneCorrectness(val phoneValid: Boolean) : Effect()

        data class SetEmail(val email: String) : Effect()

        data class SetEmailCorrectness(val emailValid: Boolean) : Effect()

        object Continue : Effect()

        object Close : Effect()
    }

    sealed class News {

        /**
         * Built from the state at the moment the Continue effect is reduced, so it holds the
         * latest entered or prefilled values.
         */
        data class Continue(
            val firstName: String,
            val lastName: String,
            val phone: String,
            val email: String
        ) : News()

        object Close : News()
    }

    class BootStrapperImpl(val buildParams: RequiredInformationBuildParams) : Function0<Observable<Wish>> {

        override fun invoke(): Observable<Wish> {
            // Emits a single prefill wish at start, so the form begins from the build params
            // before any user input arrives.
            return Observable.just(
                Wish.SetCustomerInfoFromInput(
                    buildParams.firstName,
                    buildParams.lastName,
                    buildParams.phone,
                    buildParams.email
                )
            )
        }
    }

    class ActorImpl : Function2<State, Wish, Observable<out Effect>> {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            // The prefill and name wishes pass through unchanged as Execute; only phone and email
            // are validated in this method.
            return when (wish) {
                is Wish.SetCustomerInfoFromInput -> Observable.just(Effect.Execute(wish))
                is Wish.SetFirstName -> Observable.just(Effect.Execute(wish))
                is Wish.SetLastName -> Observable.just(Effect.Execute(wish))
                is Wish.SetPhone -> {

                    val phone = wish.phone

                    // Parsed with "US" as the default region; a number that fails to parse counts as invalid
                    val phoneValid = try {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        phoneUtil.isValidNumber(phoneUtil.parse(phone, "US"))
                    } catch (numberParseException: NumberParseException) {
                        false
                    }

                    // startWith puts the correctness effect first, so the reducer sets phoneError
                    // and then the number, recomputing readiness after each. Example: "abc" fails
                    // to parse, giving SetPhoneCorrectness(false) then SetPhone("abc"), which
                    // leaves phoneError true and, while the field is editable, readyToProceed
                    // false.
                    Observable.just<Effect>(Effect.SetPhone(phone))
                        .startWith(Effect.SetPhoneCorrectness(phoneValid))
                }
                is Wish.SetEmail -> {

                    val email = wish.email

                    val emailValid = email.isValidEmail()

                    // Same order as for the phone: the correctness effect comes before the email
                    // value, so both are in the state by the last readiness check.
                    Observable.just<Effect>(Effect.SetEmail(email))
                        .run {
                            if (emailValid) {
                                startWith(Effect.SetEmailCorrectness(true))
                            } else {
                                startWith(Effect.SetEmailCorrectness(false))
                            }
                        }
                }
                is Wish.Continue -> {
                    // Nothing is emitted until every required field is filled in and valid
                    if (!state.readyToProceed) {
                        // An empty stream yields no effect, so the state stays the same and no
                        // news is published.
                        Observable.empty()
                    } else {
                        Observable.just(Effect.Continue)
                    }
                }
                is Wish.Close -> Observable.just(Effect.Close)
            }
        }
    }

    /**
     * Every branch returns a copy, and each change to a field value, an Enabled flag or an Error
     * flag is followed by a readiness recomputation.
     */
    class ReducerImpl : Function2<State, Effect, State> {

        /**
         * Every field must be non-blank, so input of only spaces counts as missing. A validation
         * error blocks readiness only while its field is editable, so a locked, prefilled phone or
         * email is accepted even with its error flag set.
         */
        private fun isReady(state: State): Boolean {
            return !state.firstName.isBlank() && !state.lastName.isBlank() &&
                    !state.phone.isBlank() && (!state.phoneError || !state.phoneEnabled) &&
                    !state.email.isBlank() && (!state.emailError || !state.emailEnabled)
        }

        override fun invoke(state: State, effect: Effect): State {

            // Continue and Close leave the state unchanged; their only result is the news built
            // from it.
            return when (effect) {
                is Effect.Continue, is Effect.Close -> state
                is Effect.SetPhone -> {
                    state.copy(phone = effect.phone).run {
                        copy(readyToProceed = isReady(this))
                    }
                }
                is Effect.SetPhoneCorrectness -> {
                    state.copy(phoneError = !effect.phoneValid).run {
                        copy(readyToProceed = isReady(this))
                    }
                }
                is Effect.SetEmail -> {
                    state.copy(email = effect.email).run {
                        copy(readyToProceed = isReady(this))
                    }
                }
                is Effect.SetEmailCorrectness -> {
                    state.copy(emailError = !effect.emailValid).run {
                        copy(readyToProceed = isReady(this))
                    }
                }
                is Effect.Execute -> {
                    // From the actor, only the prefill and name wishes reach this branch; any
                    // other wrapped wish leaves the state unchanged.
                    when (val wish = effect.wish) {
                        // Prefilled fields are locked; only the empty ones stay editable
                        is Wish.SetCustomerInfoFromInput -> {
                            // readyToProceed is recomputed here, so a fully prefilled form can
                            // continue right after bootstrap without any edit.
                            state.copy(
                                firstName = wish.firstName,
                                firstNameEnabled = wish.firstName.isEmpty(),
                                lastName = wish.lastName,
                                lastNameEnabled = wish.lastName.isEmpty(),
                                phone = wish.phone,
                                phoneEnabled = wish.phone.isEmpty(),
                                email = wish.email,
                                emailEnabled = wish.email.isEmpty()
                            ).run {
                                // The prefill leaves phoneError and emailError as they were, which
                                // is false from the default State, so prefilled phone and email
                                // values are not checked here.
                                copy(readyToProceed = isReady(this))
                            }
                        }
                        is Wish.SetFirstName -> {
                            state.copy(firstName = wish.firstName).run {
                                copy(readyToProceed = isReady(this))
                            }
                        }
                        is Wish.SetLastName -> {
                            state.copy(lastName = wish.lastName).run {
                                copy(readyToProceed = isReady(this))
                            }
                        }
                        else -> state
                    }
                }
            }
        }
    }

    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {

        override fun invoke(wish: Wish, effect: Effect, state: State): News? {

            // Only Continue and Close produce news; returning null for every other effect
            // publishes nothing.
            return if (effect is Effect.Continue) {
                News.Continue(
                    state.firstName,
                    state.lastName,
                    state.phone,
                    state.email
                )
            } else if (effect is Effect.Close) {
                News.Close
            } else {
                null
            }
        }
    }
}
