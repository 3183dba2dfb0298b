/*
 * A password-entry screen is modelled as an MVICore ActorReducerFeature. UI wishes go to the
 * actor, which turns each into zero or more effects. The reducer folds every effect into an
 * immutable State, and the news publisher turns some effects into one-off News. Typing yields the
 * password plus three rule checks, while SendUpdateRequest calls the repository's changePassword
 * with the old and new passwords read from the current state. SetOldPassword and SetPassword must
 * therefore have run first, or the request sends the State defaults.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature

import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature.Effect
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature.News
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature.State
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature.Wish
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The repository is passed only to the actor. The bootstrapper, reducer and news publisher hold no
 * dependencies.
 */
class InputPasswordFeature @Inject constructor(
    customerRepository: CustomerRepository
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(customerRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * The three check flags are written only by their matching check effects. error holds a fixed
     * message and is reset to empty only by a server success.
     */
    data class State(
        val showChecks: Boolean = true,
        val password: String = "",
        val oldPassword: String = "",
        val error: String = "",
        val loading: Boolean = false,
        val password8chars: Boolean = false,
        val passwordLetter: Boolean = false,
        val passwordDigit: Boolean = false,
        val showPasswordImeActionDone: Boolean = false,
    )

    /**
     * FocusInput and Proceed map to no effects in the actor, so they change neither state nor
     * news.
     */
    sealed class Wish {
        data class SetPassword(val password: String) : Wish()
        data class ShowChecks(val show: Boolean) : Wish()
        data class SetOldPassword(val password: String) : Wish()
        data class ShowPasswordImeActionDone(val show: Boolean) : Wish()
        object FocusInput : Wish()
        object SendUpdateRequest : Wish()
        object Proceed : Wish()
    }

    /**
     * Loading, Error and PasswordUpdatedOnServer come only from SendUpdateRequest. Every other
     * effect comes from the wish of the same name.
     */
    sealed class Effect {
        data class SetPassword(val password: String) : Effect()
        data class Set8CharsCheck(val passes: Boolean) : Effect()
        data class SetLetterCheck(val passes: Boolean) : Effect()
        data class SetDigitCheck(val passes: Boolean) : Effect()
        data class ShowChecks(val show: Boolean) : Effect()
        data class SetOldPassword(val password: String) : Effect()
        data class ShowPasswordImeActionDone(val show: Boolean) : Effect()
        object Loading : Effect()
        data class Error(val t: Throwable) : Effect()
        object PasswordUpdatedOnServer : Effect()
    }

    /**
     * PasswordUpdated is published for every SetPassword wish, not only when the password is
     * submitted.
     */
    sealed class News {
        data class PasswordUpdated(val password: String, val isStrong: Boolean) : News()
        object PasswordUpdatedOnServer : News()
    }

    /**
     * No wishes are emitted at start, so the feature stays in the initial State until the UI sends
     * one.
     */
    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    class ActorImpl(private val customerRepository: CustomerRepository) : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> =
            when (wish) {
                is Wish.FocusInput -> Observable.empty()
                is Wish.Proceed -> Observable.empty()
                is Wish.SendUpdateRequest -> {
                    // State is read when the wish arrives, so later edits do not change a request
                    // already sent. The call runs on the io scheduler and its result arrives on
                    // the Android main thread. It is converted to an Observable so startWith and
                    // onErrorReturn can wrap it.
                    val request = customerRepository.api.changePassword(mapOf("oldPassword" to state.oldPassword, "newPassword" to state.password))
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    // Loading comes first, then the server result; a failure becomes an Error effect
                    val updated: Observable<Effect> = (request)
                    .map { Effect.PasswordUpdatedOnServer }
                    (updated.startWith(Effect.Loading))
                    .onErrorReturn { Effect.Error(it) }
                }
                is Wish.SetPassword -> {
                    // The new password and its three check results, merged into one stream
                    Observable.merge(
                        Observable.just(Effect.SetPassword(wish.password)),
                        Observable.just(Effect.Set8CharsCheck(wish.password.length >= 8)),
                        Observable.just(Effect.SetLetterCheck(wish.password.contains(Regex("[a-zA-Z]+")))),
                        Observable.just(Effect.SetDigitCheck(wish.password.contains(Regex("[^a-zA-Z]+")))),
                    )
                }
                is Wish.ShowChecks -> Observable.just(Effect.ShowChecks(wish.show))
                is Wish.SetOldPassword -> Observable.just(Effect.SetOldPassword(wish.password))
                is Wish.ShowPasswordImeActionDone -> Observable.just(Effect.ShowPasswordImeActionDone(wish.show))
            }
    }

    /**
     * Each effect touches one concern only, except Error, which also ends loading, and
     * PasswordUpdatedOnServer, which also clears the error.
     */
    class ReducerImpl : (State, Effect) -> State {
        /**
         * The Throwable in Error is dropped and only a fixed message is stored. For example,
         * Loading followed by Error leaves loading false with the message set, while Loading
         * followed by PasswordUpdatedOnServer leaves loading false with error empty.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.Error -> state.copy(error = "Couldn't set password", loading = false)
                is Effect.Loading -> state.copy(loading = true)
                is Effect.PasswordUpdatedOnServer -> state.copy(loading = false, error = "")
                is Effect.SetPassword -> state.copy(password = effect.password)
                is Effect.Set8CharsCheck -> state.copy(password8chars = effect.passes)
                is Effect.SetDigitCheck -> state.copy(passwordDigit = effect.passes)
                is Effect.SetLetterCheck -> state.copy(passwordLetter = effect.passes)
                is Effect.ShowChecks -> state.copy(showChecks = effect.show)
                is Effect.SetOldPassword -> state.copy(oldPassword = effect.password)
                is Effect.ShowPasswordImeActionDone -> state.copy(showPasswordImeActionDone = effect.show)
            }
    }

    /**
     * Returning null publishes no news for that effect.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.PasswordUpdatedOnServer -> News.PasswordUpdatedOnServer
                is Effect.SetPassword -> {
                    // The rules here repeat the actor's three checks, so the strength flag and the
                    // check flags agree only while both copies stay identical. For example,
                    // "abcdefg1" has eight characters, a letter and a non-letter, so it is strong,
                    // while "abcdefgh" fails the third rule.
                    val isStrong = effect.password.let {
                        it.length >= 8
                                && it.contains(Regex("[a-zA-Z]+"))
                                && it.contains(Regex("[^a-zA-Z]+"))
                    }
                    // The password itself is carried in the news, so subscribers receive the raw
                    // text along with the strength flag.
                    News.PasswordUpdated(effect.password, isStrong)
                }
                else -> null
            }
    }

    companion object
}
