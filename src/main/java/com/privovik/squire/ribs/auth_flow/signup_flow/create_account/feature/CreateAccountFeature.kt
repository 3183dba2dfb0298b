/*
 * Holds the create-account form state as an MVICore feature: each Wish goes through the actor to
 * zero or one Effect, the reducer folds that effect into State, and the news publisher turns some
 * effects into one-off News for outside listeners. State carries the email and password with their
 * error flags plus manual-mode and processing flags. No wishes are issued at startup.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature

import com.privovik.common.utils.isValidEmail
import javax.inject.Inject
import io.reactivex.Observable as Observables
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import com.badoo.mvicore.feature.ActorReducerFeature as Feature

class CreateAccountFeature @Inject constructor() :
    Feature<CreateAccountFeature.Wish, CreateAccountFeature.Effect, CreateAccountFeature.State, CreateAccountFeature.News>(
        State(),
        BootStrapperImpl(),
        ActorImpl(),
        ReducerImpl(),
        NewsPublisherImpl(),
    ) {
    /**
     * All error flags start false, so no error shows until the first email or password wish
     * arrives.
     */
    data class State(
        val email: String = "",
        val emailError: Boolean = false,
        val password: String = "",
        val passwordError: Boolean = false,
        val manualMode: Boolean = false,
        val processing: Boolean = false,
    )

    sealed class Wish {
        data class SetEmail(val email: String) : Wish()

        /**
         * Password strength is decided by the sender; this feature only stores it as
         * passwordError.
         */
        data class SetPassword(val password: String, val strong: Boolean) : Wish()

        object Proceed : Wish()

        object ManualLogin : Wish()

        object Close : Wish()

        /**
         * Sent from outside to mark a running request, which the view uses to lock the form.
         */
        data class Processing(val processing: Boolean) : Wish()
    }

    sealed class News {
        data class EmailValidityChanged(
            val emailValid: Boolean,
        ) : News()

        data class AccountDataConfirmed(
            val email: String,
            val password: String,
        ) : News()

        object SetManualMode : News()
    }

    sealed class Effect {
        /**
         * validityChanged is computed in the actor against the state before reduction, so the news
         * publisher can still tell whether validity flipped.
         */
        data class SetEmail(val email: String, val valid: Boolean, val validityChanged: Boolean) :
            Effect()

        data class SetPassword(val password: String, val strong: Boolean) : Effect()

        object Proceed : Effect()

        object SetManualMode : Effect()

        data class Processing(val processing: Boolean) : Effect()
    }

    private class BootStrapperImpl : () -> Observables<out Wish> {
        override fun invoke(): Observables<out Wish> = empty()
    }

    private class ActorImpl : (State, Wish) -> Observables<out Effect> {
        /**
         * Close maps to no effect, so it changes neither state nor news; Proceed and ManualLogin
         * carry no data and only trigger news downstream.
         */
        override fun invoke(state: State, wish: Wish): Observables<out Effect> =
            when (wish) {
                is Wish.SetEmail ->
                    wish.email.let { strEmail ->
                        val emailValid = strEmail.isValidEmail()
                        // Example: with emailError false, an invalid email gives newError true, so
                        // validityChanged is true; a second invalid keystroke gives true versus
                        // true, so validityChanged is false and no news follows.
                        val newError = !emailValid
                        just(
                            Effect.SetEmail(
                                email = strEmail,
                                valid = emailValid,
                                validityChanged = newError != state.emailError,
                            ),
                        )
                    }

                is Wish.ManualLogin -> just(Effect.SetManualMode)

                is Wish.Proceed -> just(Effect.Proceed)

                is Wish.SetPassword -> just(Effect.SetPassword(wish.password, wish.strong))

                is Wish.Close -> empty()

                is Wish.Processing -> just(Effect.Processing(wish.processing))
            }
    }

    private class ReducerImpl : (State, Effect) -> State {
        /**
         * Proceed leaves the state unchanged, because its only purpose is to publish the entered
         * account data as news.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.SetManualMode -> state.copy(manualMode = true)

                is Effect.SetEmail ->
                    state.copy(
                        email = effect.email,
                        emailError = !effect.valid,
                    )

                is Effect.SetPassword ->
                    state.copy(
                        password = effect.password,
                        passwordError = !effect.strong,
                    )

                is Effect.Processing -> state.copy(processing = effect.processing)

                is Effect.Proceed -> state
            }
    }

    private class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * The state passed here is the one after the reducer ran, so AccountDataConfirmed carries
         * the current email and password.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.SetManualMode -> News.SetManualMode

                is Effect.Proceed ->
                    News.AccountDataConfirmed(
                        state.email,
                        state.password,
                    )

                is Effect.SetEmail ->
                    if (effect.validityChanged) {
                        // After reduction emailError equals not valid, so this reports the new
                        // validity once per flip between valid and invalid.
                        News.EmailValidityChanged(!state.emailError)
                    } else {
                        null
                    }

                else -> null
            }
    }
}
